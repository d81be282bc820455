/*
 * Handles the community subscription post. On success it marks the stored user as having a work
 * email. It records a pending subscription built from the returned subscription id and the proof
 * sent in the request. It then saves the user back to shared preferences and sets
 * showPassengerPrompt. Error responses post their message, failures post the throwable, and both
 * outcomes stop loading.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.community.CommunitySub
import com.symerex.raye7fen.community.PostCommunity
import com.symerex.raye7fen.model2.PendingSubscription
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscriptionCallback(private val viewModel: HomeViewModel, private val request: PostCommunity) : Callback<CommunitySub> {
    override fun onFailure(call: Call<CommunitySub?>?, t: Throwable?) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<CommunitySub?>?, response: Response<CommunitySub?>?) {
        viewModel.loading.value = false
        if (response!!.isSuccessful) {
            val user = viewModel.sharedPrefs.currentUser
            user.isHaveWorkEmail = true
            // A missing body, community subscription or id throws through the !!.
            user.pendingSubscription = PendingSubscription(
                    response.body()?.communitySubscription?.id!!,
                    request.communitySubscription.subscriptionProof)
            viewModel.sharedPrefs.currentUser = user
            viewModel.showPassengerPrompt.value = true
        } else {
            viewModel.messageText.value = response.handleError().errorMessage
        }
    }

}
