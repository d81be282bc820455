/*
 * Handles the response to a phone-based login request. It saves the phone number to shared
 * preferences for every HTTP response. On success it stores the login, refreshes the profile and
 * publishes the user. A 404 raises signupRequired and any other error posts a message. A transport
 * failure only clears loading and publishes the throwable.
 */
package com.symerex.raye7fen.ui.feature.login

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model2.UserHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PhoneLoginApiCallback(private val viewModel: PhoneLoginViewModel, private val phone: String) : Callback<UserHolder> {
    override fun onFailure(call: Call<UserHolder>?, t: Throwable?) {
        viewModel.loadingEvent.value = false
        viewModel.errorEvent.value = t
    }

    override fun onResponse(call: Call<UserHolder>?, response: Response<UserHolder>?) {
        viewModel.loadingEvent.value = false
        // This runs before the status check, so the number is saved even for 404 and error
        // responses. It is not saved when onFailure runs instead.
        viewModel.sharedPrefs.setString("phone", phone)
        if (response!!.isSuccessful) {
            PhoneLoginViewModel.handleLoginResponse(viewModel, response)
            PhoneLoginViewModel.refreshProfile(viewModel)
            viewModel.user?.value = response.body()?.user
        } else if (response.code() == 404) {
            // signupRequired is force-unwrapped, so the view model must already have created it.
            viewModel.signupRequired!!.value = true
        } else {
            viewModel.messageEvent.setValue(handleError(response).message)
        }
    }
}
