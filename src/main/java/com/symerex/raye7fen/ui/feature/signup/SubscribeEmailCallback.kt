/*
 * Handles the email-subscription response during signup. On success it stores the new subscription
 * id on SignupViewModel, saves a PendingSubscription to the stored user and emits userIdEvent.
 * Every outcome first clears loadingEvent, and transport failures go to errorEvent.
 */
package com.symerex.raye7fen.ui.feature.signup

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.community.CommunitySub
import com.symerex.raye7fen.model.ErrorCode
import com.symerex.raye7fen.model2.PendingSubscription
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscribeEmailCallback(private val viewModel: SignupViewModel) : Callback<CommunitySub> {

    override fun onFailure(call: Call<CommunitySub>?, t: Throwable?) {
        viewModel.loadingEvent.value = false
        viewModel.errorEvent.value = t
    }

    override fun onResponse(call: Call<CommunitySub>?, response: Response<CommunitySub>?) {
        viewModel.loadingEvent.value = false
        if (response!!.isSuccessful) {
            val sub = response.body()
            val subId = sub?.communitySubscription?.id
            viewModel.userId = subId
            val user = viewModel.sharedPrefs.getUser()
            // Requires both the subscription id and subscriptionProof in the body. The user is
            // saved before userIdEvent is set.
            user.pendingSubscription = PendingSubscription(viewModel.userId!!, sub?.communitySubscription?.subscriptionProof!!)
            viewModel.sharedPrefs.saveUser(user)
            viewModel.userIdEvent?.value = viewModel.userId
        } else {
            val errorResponse = handleError(response)
            // An invalid-email code goes to emailErrorEvent, which SignupFragment observes. Every
            // other error message goes to messageEvent.
            if(errorResponse.errorCode == ErrorCode.ERROR_EMAIL_INVAILD){
                viewModel.emailErrorEvent.value = errorResponse.errorMessage
            } else {
                viewModel.messageEvent.value = errorResponse.errorMessage
            }
        }
    }

}
