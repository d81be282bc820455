/*
 * Turns a Retrofit call for a UserHolder into ProfileViewModel events: loading is cleared first in
 * every case, then success emits the user, an HTTP error emits the message from handleError, and a
 * transport failure emits the Throwable.
 */
package com.symerex.raye7fen.presenter

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model2.UserHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A {@link Callback<UserHolder>} wrapper that notifies ProfileViewModel on success/failure
 */
internal class ProfileRequestCallback(private val viewModel: ProfileViewModel) : Callback<UserHolder> {

    override fun onFailure(call: Call<UserHolder>, t: Throwable) {
        viewModel.loadingEvent.value = false
        viewModel.errorEvent.value = t
    }

    override fun onResponse(call: Call<UserHolder>, response: Response<UserHolder>) {
        viewModel.loadingEvent.value = false
        when (response.isSuccessful) {
            // A successful response with no body emits null here.
            true -> viewModel.userEvent.value = response.body()?.user
            else -> {
                val error = handleError(response)
                viewModel.errorMessageEvent.value = error.message
            }
        }

    }
}
