/*
 * Routes a PickupHolder request's result into the view model. Loading is cleared on every outcome,
 * then exactly one of error, pickupSaved or message is set.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.pickup.PickupHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeDataCallback(
  private val viewModel: TripEditViewModel,
) : Callback<PickupHolder> {

  override fun onFailure(call: Call<PickupHolder>, throwable: Throwable) {
    viewModel.loading.value = false
    viewModel.error.value = throwable
  }

  override fun onResponse(call: Call<PickupHolder>, response: Response<PickupHolder>) {
    viewModel.loading.value = false
    if (response.isSuccessful) {
      // The !! throws if a successful response has no body.
      viewModel.pickupSaved.value = response.body()!!
    } else {
      viewModel.message.value = response.handleError().message
    }
  }
}
