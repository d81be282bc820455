package com.symerex.raye7fen.ui.feature.firstmanonthemoon

import android.app.Application
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Push-token update result: a 2xx raises dismissSignal; any other answer or a failure goes to
 * errorSignal. Either way the token loading ends.
 */
internal class VoidApiCallback(private val viewModel: FirstManOnTheMoonViewModel, private val application: Application) : Callback<Void> {
    override fun onFailure(call: Call<Void>, t: Throwable) {
        viewModel.tokenLoading.value = false
        viewModel.errorSignal.value = t
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        viewModel.tokenLoading.value = false
        if (response.isSuccessful) {
            viewModel.dismissSignal.value = true
        } else {
            viewModel.errorSignal.value = HttpException(response)
        }
    }
}
