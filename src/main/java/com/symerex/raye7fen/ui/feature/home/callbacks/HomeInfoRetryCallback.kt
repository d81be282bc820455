/*
 * Handles a TripResponse call the same way as HomeInfoCallback: it writes loading, then one of
 * error, routeState or message on the shared view model.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.schedule.TripResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeInfoRetryCallback(private val viewModel: TripEditViewModel) : Callback<TripResponse> {

  override fun onFailure(call: Call<TripResponse>, t: Throwable) {
    viewModel.loading.value = false
    viewModel.error.value = t
  }

  override fun onResponse(call: Call<TripResponse>, response: Response<TripResponse>) {
    viewModel.loading.value = false
    if (response.isSuccessful) {
      // This assumes a successful response carries a body; a null body throws at !!.
      viewModel.routeState.value = response.body()!!
    } else {
      viewModel.message.value = response.handleError().message
    }
  }
}
