/*
 * Handles the enable request. Both outcomes stop loading. Success sets ready to true, an error
 * response posts its parsed message, and a network failure posts the throwable to error.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.common.handleError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnableCallback(val viewModel: HomeViewModel) : Callback<Void?> {
    override fun onFailure(call: Call<Void?>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        viewModel.loading.value = false
        if (response.isSuccessful) viewModel.ready.value = true else {
            viewModel.messageText.value = response.handleError().errorMessage
        }
    }

}
