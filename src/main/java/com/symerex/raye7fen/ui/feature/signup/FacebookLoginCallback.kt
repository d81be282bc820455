/*
 * Handles the Facebook sign-up response. Loading is cleared first for every response, and a
 * transport failure posts its Throwable to errorEvent. A success stores the auth headers and the
 * user and posts the user on userEvent. An error response posts its parsed message to
 * messageEvent.
 */
package com.symerex.raye7fen.ui.feature.signup

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model2.UserHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class FacebookLoginCallback(private val viewModel: SignupViewModel) : Callback<UserHolder> {
    override fun onFailure(call: Call<UserHolder>, t: Throwable) {
        viewModel.loadingEvent.value = false
        viewModel.errorEvent.value = t
    }

    override fun onResponse(call: Call<UserHolder>, response: Response<UserHolder>) {
        viewModel.loadingEvent.value = false
        if (response.isSuccessful) {
            SignupViewModel.storeAuthHeaders(viewModel, response)
            viewModel.sharedPrefs.saveUser(response.body()?.user)
            // With an empty body, both saveUser and userEvent receive null.
            viewModel.userEvent.value = response.body()?.user
        }
        else viewModel.messageEvent.value = handleError(response).errorMessage
    }
}
