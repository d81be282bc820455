/*
 * Handles the body-less response of a request made for one PickupDetails. Every outcome clears
 * loading, a failure sets error and an HTTP error sets message. Only a success touches stored
 * prefs and turns submitEnabled back on.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.pickup.PickupDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PickupCallback(
  private val viewModel: TripEditViewModel,
  private val pickup: PickupDetails
) : Callback<Void> {
  override fun onFailure(call: Call<Void>, t: Throwable) {
    viewModel.loading.value = false
    viewModel.error.value = t
  }

  override fun onResponse(call: Call<Void>, response: Response<Void>) {
    viewModel.loading.value = false
    if (response.isSuccessful) {
      val id = viewModel.prefs.pickupId
      // Clear the stored pickup when it is the one just handled
      if (id == pickup.id) viewModel.prefs.pickupId = 0
      viewModel.submitEnabled.value = true
      // The early return keeps message unset on success.
      return
    }
    viewModel.message.value = response.handleError().message
  }
}
