/*
 * Routes the redeem request's result into the view model, and progress is cleared on every
 * outcome. A transport failure posts the Throwable, and a success posts the returned message as
 * the redeem code.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.ErrorCode
import com.symerex.raye7fen.model.wallet.PurchaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RedeemCallback (private val viewModel: RedeemViewModel) : Callback<PurchaseResponse> {

    override fun onFailure(call: Call<PurchaseResponse>, t: Throwable) {
        viewModel.progressLiveData.value = false
        viewModel.errorLiveData.value = t
    }

    override fun onResponse(call: Call<PurchaseResponse>, response: Response<PurchaseResponse>) {
        viewModel.progressLiveData.value = false
        if (response.isSuccessful)
            // A success without a body or message posts an empty message.
            viewModel.redeemCodeLiveData.value = response.body()?.message.orEmpty()
        else{
            val error = handleError(response)
            // Only REDEMPTION_FAILED errors reach redeemFailureLiveData. Every other error code is
            // posted as a general message.
            if (error.errorCode == ErrorCode.REDEMPTION_FAILED)
                viewModel.redeemFailureLiveData.value = error.errorMessage
            else
                viewModel.messageLiveData.value = error.errorMessage
        }
    }
}
