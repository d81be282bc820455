/*
 * Turns the result of the referral request into view model events, always clearing the loading
 * flag first. A failed call goes to errorState. A successful response posts its body's message. An
 * error response is parsed with handleError, and an invalid referral code goes to the inline error
 * text while any other error goes to the toast.
 */
package com.symerex.raye7fen.ui.feature.referral

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.ErrorCode
import com.symerex.raye7fen.referral.ReferralResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferralCallback(private val viewModel: ReferralViewModel) :
    Callback<ReferralResponse> {

    override fun onFailure(call: Call<ReferralResponse>, t: Throwable) {
        viewModel.loadingState.value = false
        viewModel.errorState.value = t
    }

    override fun onResponse(
        call: Call<ReferralResponse>,
        response: Response<ReferralResponse>
    ) {
        viewModel.loadingState.value = false
        if (response.isSuccessful) {
            // A missing body posts null, which the dialog observer shows as empty text.
            viewModel.successMessage.value = response.body()?.message
        } else {

            response.handleError().let {
                if (it.errorCode == ErrorCode.REFERRAL_CODE_NOT_VALID)
                    viewModel.invalidCodeMessage.value = it.errorMessage
                else
                    viewModel.genericErrorMessage.value = it.errorMessage
            }

        }
    }
}
