/*
 * Completes updateUser by clearing loading. On success it publishes the server's returned user
 * into the user event; otherwise it routes handleError's message to toastMessage, or a network
 * failure to error.
 */
package com.symerex.raye7fen.ui.feature.sidemenu

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model2.UserHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserUpdateCallback(private val viewModel: SideMenuViewModel) : Callback<UserHolder> {
    override fun onFailure(call: Call<UserHolder>?, t: Throwable?) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<UserHolder>?, response: Response<UserHolder>?) {
        viewModel.loading.value = false
        if (response!!.isSuccessful) {
            // A body without a user posts null.
            viewModel.user.value = response.body()?.user
        } else {
            viewModel.toastMessage.value = handleError(response).message
        }
    }

}
