/*
 * Handles the register-device response started by signUpWithPhone. It clears loading in every
 * case. On success it stores the headers and the user, copies the user's communitySubscriptionId
 * into the view model's userId and posts it on userIdEvent. Error responses with the invalid-email
 * code go to emailErrorEvent, others to messageEvent.
 */
package com.symerex.raye7fen.ui.feature.signup

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model2.UserHolder
import com.symerex.raye7fen.model.ErrorCode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PhoneSignupCallback(private val viewModel: SignupViewModel) : Callback<UserHolder> {
    override fun onFailure(call: Call<UserHolder>?, t: Throwable?) {
        viewModel.loadingEvent.value = false
        viewModel.errorEvent.value = t
    }

    override fun onResponse(call: Call<UserHolder>?, response: Response<UserHolder>?) {
        viewModel.loadingEvent.value = false
        if (response!!.isSuccessful) {
            SignupViewModel.storeAuthHeaders(viewModel, response)
            viewModel.sharedPrefs.saveUser(response.body()?.user)
            // Becomes null when the body or its user is missing, and that null is then posted.
            viewModel.userId = response.body()?.user?.communitySubscriptionId
            viewModel.userIdEvent?.value = viewModel.userId
        } else {
            val errorResponse = handleError(response)
            if (errorResponse.errorCode == ErrorCode.ERROR_EMAIL_INVAILD)
                viewModel.emailErrorEvent.value = errorResponse.errorMessage
            else
                viewModel.messageEvent.value = errorResponse.errorMessage
        }
    }
}
