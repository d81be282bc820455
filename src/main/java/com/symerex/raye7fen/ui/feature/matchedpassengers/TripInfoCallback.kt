/*
 * Handles the trip-details request. Loading is cleared on every outcome, errors go to error or
 * message, and a successful body becomes the current trip.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.schedule.TripResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TripInfoCallback(
    private val viewModel: MatchedPassengersViewModel
) : Callback<TripResponse> {
    override fun onFailure(call: Call<TripResponse>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<TripResponse>, response: Response<TripResponse>) {
        viewModel.loading.value = false

        if (response.isSuccessful) {
            val tripResponse = response.body()!!
            // The trip is published before the passenger page is requested, and its id keys that
            // request.
            viewModel.trip.value = tripResponse.trip
            viewModel.loadNextPage(tripResponse.trip.id)
        } else {
            viewModel.message.value = handleError(response).message
        }
    }
}
