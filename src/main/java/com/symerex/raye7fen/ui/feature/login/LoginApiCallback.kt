/*
 * Turns the result of a login request that returns a UserHolder into view-model state. Loading
 * ends in every case. On success the login is stored and the user is published. A 404 means signup
 * is required, any other HTTP error posts its parsed message, and a transport failure publishes
 * the throwable.
 */
package com.symerex.raye7fen.ui.feature.login

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model2.UserHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginApiCallback(private val viewModel: PhoneLoginViewModel) : Callback<UserHolder> {
    override fun onFailure(call: Call<UserHolder>?, t: Throwable?) {
        viewModel.loadingEvent.value = false
        viewModel.errorEvent.value = t
    }

    override fun onResponse(call: Call<UserHolder>?, response: Response<UserHolder>?) {
        viewModel.loadingEvent.value = false
        // The response is force-unwrapped. A successful response with no body, or with no user in
        // it, sets user to null.
        if (response!!.isSuccessful) {
            PhoneLoginViewModel.handleLoginResponse(viewModel, response)
            viewModel.user?.value = response.body()?.user
        } else if (response.code() == 404) {
            viewModel.signupRequired!!.value = true
        } else {
            viewModel.messageEvent.setValue(handleError(response).message)
        }
    }

}
