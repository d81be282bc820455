/*
 * Handles body-less requests and also reports success. After loading ends, a successful status
 * sets the view model's loading LiveData to true, which LoginWithPhoneActivity observes through
 * LoginWithPhoneVerifyObserver. An error status posts its parsed message, a failure publishes the
 * throwable, and a null response throws.
 */
package com.symerex.raye7fen.ui.feature.login

import com.symerex.raye7fen.common.handleError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoidResultCallback(private val viewModel: PhoneLoginViewModel) : Callback<Void> {
    override fun onFailure(call: Call<Void?>?, t: Throwable?) {
        viewModel.loadingEvent.value = false
        viewModel.errorEvent.value = t
    }

    override fun onResponse(call: Call<Void?>?, response: Response<Void?>?) {
        viewModel.loadingEvent.value = false
        if (response!!.isSuccessful) viewModel.loading.setValue(true) else viewModel.messageEvent.setValue(handleError(response).message)
    }
}
