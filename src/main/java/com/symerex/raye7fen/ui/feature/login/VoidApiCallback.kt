/*
 * Handles requests that have no response body. Loading ends in every case. A failure publishes the
 * throwable, and an unsuccessful status posts the parsed error message. A successful status
 * publishes nothing further.
 */
package com.symerex.raye7fen.ui.feature.login

import com.symerex.raye7fen.common.handleError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoidApiCallback(private val viewModel: PhoneLoginViewModel) : Callback<Void> {
    override fun onFailure(call: Call<Void?>, t: Throwable) {
        viewModel.loadingEvent.value = false
        viewModel.errorEvent.value = t
    }

    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        viewModel.loadingEvent.value = false
        if (!response.isSuccessful) {
            viewModel.messageEvent.setValue(handleError(response).message)
        }
    }
}
