package com.symerex.raye7fen.ui.feature.firstmanonthemoon

import android.app.Application
import com.symerex.raye7fen.model2.UserHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Sign-in result: a 2xx stores the session and the returned user and raises successSignal; any
 * other answer or a failure goes to errorSignal.
 */
internal class UserApiCallback(private val viewModel: FirstManOnTheMoonViewModel, private val application: Application) : Callback<UserHolder> {
    override fun onFailure(call: Call<UserHolder>, t: Throwable) {
        viewModel.submitLoading.value = false
        viewModel.errorSignal.value = t
    }

    override fun onResponse(call: Call<UserHolder>, response: Response<UserHolder>) {
        viewModel.submitLoading.value = false
        if (response.isSuccessful) {
            FirstManOnTheMoonViewModel.saveSessionFor(viewModel, response)
            viewModel.successSignal.value = true
        } else {
            viewModel.errorSignal.value = HttpException(response)
        }
    }
}
