/*
 * Translates the outcome of the referral settings call into view model stream updates.
 */
package com.symerex.raye7fen.ui.feature.referfriends

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.referral.ReferralValue
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferralCallback(private val viewModel: ReferFriendsViewModel) : Callback<ReferralValue> {
    /**
     * Network or conversion failures clear loading and go to the error stream as the raw
     * throwable.
     */
    override fun onFailure(call: Call<ReferralValue>, t: Throwable) {
        viewModel.loadingLiveData.value = false
        viewModel.errorLiveData.value = t
    }

    /**
     * Any HTTP response clears loading. A 2xx body, which may be null, goes to referralLiveData,
     * while other codes become a user message through handleError.
     */
    override fun onResponse(call: Call<ReferralValue>, response: Response<ReferralValue>) {
        viewModel.loadingLiveData.value = false
        if (response.isSuccessful)
            viewModel.referralLiveData.value = response.body()
        else
            viewModel.messageLiveData.value = handleError(response).message
    }

}
