/*
 * Receives the result of submitComment's request and reports it back through the view model's
 * LiveData.
 */
package com.symerex.raye7fen.ui.feature.home.evaluation

import com.symerex.raye7fen.common.handleError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SubmitCallback(private val viewModel: EvaluationViewModel) : Callback<Void> {
    /**
     * On failure or on an error response the index is left alone, so the same user stays shown for
     * another try.
     */
    override fun onFailure(call: Call<Void>, t: Throwable) {
        viewModel.loadingLiveData.value = false
        viewModel.errorLiveData.value = t

    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        viewModel.loadingLiveData.value = false
        if (response.isSuccessful) {
            // Move on to the next user to evaluate
            viewModel.currentIndex++
            viewModel.showNextUser()
        } else {
            // The message of handleError's result is shown as a toast.
            viewModel.toastLiveData.value = response.handleError().message
        }
    }
}
