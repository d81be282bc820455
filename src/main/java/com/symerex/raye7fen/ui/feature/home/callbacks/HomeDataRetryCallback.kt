/*
 * Handles a PickupHolder call exactly as HomeDataCallback does: loading goes false, a thrown
 * failure lands in error, and an HTTP error status becomes message through handleError.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.pickup.PickupHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeDataRetryCallback(private val viewModel: TripEditViewModel) : Callback<PickupHolder> {

  override fun onFailure(call: Call<PickupHolder>, t: Throwable) {
    viewModel.loading.value = false
    viewModel.error.value = t
  }

  override fun onResponse(call: Call<PickupHolder>, response: Response<PickupHolder>) {
    viewModel.loading.value = false
    if (response.isSuccessful) {
      // Success publishes the body to pickupSaved; a successful response without a body throws at
      // !!.
      viewModel.pickupSaved.value = (response.body()!!)
    } else {
      viewModel.message.value = response.handleError().message
    }
  }
}
