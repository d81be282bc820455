/*
 * Feeds a TripResponse call's result into the view model. Loading is cleared first. A failure with
 * no HTTP response sets error, a non-2xx status sets message from handleError, and a success sets
 * routeState.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.schedule.TripResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeInfoCallback(
  private val viewModel: TripEditViewModel,
) : Callback<TripResponse> {

  override fun onFailure(call: Call<TripResponse>, throwable: Throwable) {
    viewModel.loading.value = false
    viewModel.error.value = throwable
  }

  override fun onResponse(call: Call<TripResponse>, response: Response<TripResponse>) {
    viewModel.loading.value = false
    if (response.isSuccessful) {
      viewModel.routeState.value = response.body()!!
    } else {
      viewModel.message.value = response.handleError().message
    }
  }
}
