/*
 * Handles the trips-and-pickups request, and both outcomes stop loading. Any HTTP response,
 * successful or not, sets invitationSent to true. The success body then goes to statusUpdate, or
 * the error message goes to messageText. A network failure leaves invitationSent unchanged.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.request.TripsPickups
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadingCallback(private val viewModel: HomeViewModel) : Callback<TripsPickups> {
    override fun onFailure(call: Call<TripsPickups?>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<TripsPickups?>, response: Response<TripsPickups?>) {
        viewModel.loading.value = false
        viewModel.invitationSent.value = true
        if (response.isSuccessful) {
            viewModel.statusUpdate.value = response.body()
        } else {
            viewModel.messageText.value = response.handleError().errorMessage
        }
    }

}
