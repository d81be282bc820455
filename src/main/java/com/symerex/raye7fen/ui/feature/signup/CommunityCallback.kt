/*
 * Receives the communities request result during signup and reports it through SignupViewModel
 * events, always clearing loadingEvent first. A transport failure goes to errorEvent, and an
 * unsuccessful response goes to messageEvent through handleError.
 */
package com.symerex.raye7fen.ui.feature.signup

import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.community.CommunitiesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommunityCallback(private val viewModel: SignupViewModel) : Callback<CommunitiesResponse> {

    override fun onFailure(call: Call<CommunitiesResponse>?, t: Throwable?) {
        viewModel.loadingEvent.value = false
        viewModel.errorEvent.value = t
    }

    override fun onResponse(call: Call<CommunitiesResponse>?, response: Response<CommunitiesResponse>?) {
        viewModel.loadingEvent.value = false
        if (response!!.isSuccessful) {
            // Keeps only the communities whose subscription id equals the stored user's
            // communitySubscriptionId.
            val userCommunity = response.body()?.communities
                ?.filter { it.subscription.id == viewModel.sharedPrefs.getUser().communitySubscriptionId }!!
            // Only the first match decides the outcome: if it is approved, subscribedEvent is set.
            // If nothing matches, or the match is unapproved, verify_signup_error is shown.
            if (userCommunity.isNotEmpty() && userCommunity[0]!!.subscription.isApproved) {
                viewModel.subscribedEvent?.value = true
            } else {
                viewModel.messageIdEvent.value = R.string.verify_signup_error
            }
        } else {
            viewModel.messageEvent.value = handleError(response).errorMessage
        }
    }

}
