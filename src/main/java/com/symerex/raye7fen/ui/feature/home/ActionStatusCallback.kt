/*
 * Turns the reply to a body-less request into home view model state: loading is cleared first,
 * then success sets enabled, an HTTP error posts its parsed message and a transport failure posts
 * the throwable.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.common.handleError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActionStatusCallback(private val viewModel: HomeViewModel):Callback<Void> {
    override fun onFailure(call: Call<Void>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        viewModel.loading.value = false
        if(response.isSuccessful){
            viewModel.enabled.value = true
        }else{
            // A non-2xx reply leaves enabled unchanged and only surfaces the error message.
            viewModel.messageText.value = handleError(response).errorMessage
        }
    }
}
