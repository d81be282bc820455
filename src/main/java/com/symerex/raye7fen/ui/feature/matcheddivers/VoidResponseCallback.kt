/*
 * Retrofit callback for the bodiless driver request. Each outcome clears loading. Success posts
 * true to pickupScheduled, an unsuccessful response posts the parsed error message, and a network
 * failure posts the throwable to error.
 */
package com.symerex.raye7fen.ui.feature.matcheddivers

import com.symerex.raye7fen.common.handleError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoidResponseCallback(private val viewModel: MatchedDriversViewModel) : Callback<Void> {
    override fun onFailure(call: Call<Void>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        viewModel.loading.value = false
        if (response.isSuccessful) {
            viewModel.pickupScheduled.value = true
        } else {
            val errorWrapper = response.handleError()
            viewModel.message.value = errorWrapper.message
        }
    }
}
