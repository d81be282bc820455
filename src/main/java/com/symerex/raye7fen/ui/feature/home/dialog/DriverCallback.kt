/*
 * Handles the driver's cancel-trip response: it always clears the progress flag first, then
 * reports a network failure as an error, an unsuccessful HTTP reply as a toast message, or
 * success.
 */
package com.symerex.raye7fen.ui.feature.home.dialog

import com.symerex.raye7fen.common.handleError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DriverCallback (private val viewModel: FeedbackViewModel) : Callback<Void>{
    override fun onFailure(call: Call<Void>, t: Throwable) {
        viewModel.progress.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        viewModel.progress.value = false
        if (response.isSuccessful) {
            // Clears the saved stopped trip only when it is this trip.
            if (viewModel.sharedPrefs.stoppedTrip == viewModel.tripId) {
                viewModel.sharedPrefs.stoppedTrip = 0
            }
            viewModel.success.value = true
        } else {
            val error = handleError<Void>(response)
            viewModel.toast.value = error.message
        }
    }

}
