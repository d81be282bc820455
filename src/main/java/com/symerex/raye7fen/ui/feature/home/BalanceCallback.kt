/*
 * Loads the trip list into the home view model, clearing loading first on both reply and failure.
 * Transport failures go to error, while HTTP errors are parsed once and their message is shown.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.ErrorCode
import com.symerex.raye7fen.model.schedule.TripResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BalanceCallback(private val viewModel: HomeViewModel): Callback<TripResponse> {
    override fun onFailure(call: Call<TripResponse>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<TripResponse>, response: Response<TripResponse>) {
        viewModel.loading.value = false

        if (response.isSuccessful) {
            // A successful reply with no body stores null here.
            viewModel.tripList.value = response.body()
        } else {
            val err = handleError(response)
            // The missing-evaluations code also reloads the current user; the message is still
            // posted afterwards, so both happen.
            if (err.errorCode == ErrorCode.ERROR_MISSING_EVALUATIONS) {
                viewModel.loadCurrentUser()
            }
            viewModel.messageText.value = err.errorMessage
        }
    }
}
