/*
 * Handles the result of the email authenticate request for SignupViewModel. On success it stores
 * the auth headers and the returned user, then goes straight on to subscribeEmail with the entered
 * email. On a transport failure or an error response it clears loading. An error response with the
 * invalid-email code goes to emailErrorEvent and any other goes to messageEvent.
 */
package com.symerex.raye7fen.ui.feature.signup

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model2.UserHolder
import com.symerex.raye7fen.model.ErrorCode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class EmailSubmitCallback(private val viewModel: SignupViewModel) : Callback<UserHolder> {
    override fun onFailure(call: Call<UserHolder>?, t: Throwable?) {
        viewModel.loadingEvent.value = false
        viewModel.errorEvent.value = t
    }

    override fun onResponse(call: Call<UserHolder>?, response: Response<UserHolder>?) {
        if (response!!.isSuccessful) {
            SignupViewModel.storeAuthHeaders(viewModel, response)
            viewModel.sharedPrefs.saveUser(response.body()?.user)
            // Loading is left on here because subscribeEmail sets it again and its own callback
            // ends it; this throws if the email field holds null.
            viewModel.subscribeEmail(viewModel.email?.get()!!)
        } else {
            viewModel.loadingEvent.value = false
            val errorResponse = handleError(response)
            if (errorResponse.errorCode == ErrorCode.ERROR_EMAIL_INVAILD)
                viewModel.emailErrorEvent.value = errorResponse.errorMessage
            else
                viewModel.messageEvent.value = errorResponse.errorMessage
        }
    }
}
