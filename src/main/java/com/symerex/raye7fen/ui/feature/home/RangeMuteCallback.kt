/*
 * Retrofit callback that publishes a request's outcome into HomeViewModel LiveData. Loading is
 * cleared first on every path. Success sets enabled, and a transport failure goes to error.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.ErrorCode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RangeMuteCallback(
    private val viewModel: HomeViewModel
) : Callback<Void> {

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        viewModel.loading.value = false
        if (response.isSuccessful) {
            viewModel.enabled.value = true
        } else {
            val errorResponse = handleError(response)
            val errorCode = (errorResponse.errorCode)
            // A RANGE_MUTED error puts its message on message. Any other server error puts its
            // message on messageText, so the screen can treat the two differently.
            if (errorCode == ErrorCode.RANGE_MUTED) {
                viewModel.message.value = errorResponse.errorMessage
            } else {
                viewModel.messageText.value = handleError<Void>(response).errorMessage
            }
        }
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }
}
