/*
 * Handles a request whose success sets enabled to true. An error response posts its parsed message
 * to messageText, a network failure posts the throwable to error, and both outcomes stop loading.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.common.handleError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShowSuccessCallback(private val viewModel: HomeViewModel) : Callback<Void> {

    override fun onFailure(call: Call<Void?>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        viewModel.loading.value = false
        if (response.isSuccessful) viewModel.enabled.value = true else {
            viewModel.messageText.value = response.handleError().errorMessage
        }
    }

}
