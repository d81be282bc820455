/*
 * Turns the reply to a body-less pickup request into home view model state: loading is cleared
 * first, then success sets pickupSuccess, an HTTP error posts its parsed message and a transport
 * failure posts the throwable.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.common.handleError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActionSuccessCallback(private val viewModel: HomeViewModel): Callback<Void> {
    override fun onFailure(call: Call<Void>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        viewModel.loading.value = false
        if(response.isSuccessful){
            viewModel.pickupSuccess.value = true
        }else{
            // On failure pickupSuccess keeps its previous value.
            viewModel.messageText.value = handleError(response).errorMessage
        }
    }
}
