/*
 * Handles the add-passenger pickup request. Success posts the body's passengerAdded value to
 * pickupResponse, which is null when the body is null. Both outcomes stop loading, and failures
 * post the throwable to error.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.ErrorCode
import com.symerex.raye7fen.model.pickup.PassengerAddedResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ViewModelCallback(private val viewModel: HomeViewModel) : Callback<PassengerAddedResponse> {
    override fun onFailure(call: Call<PassengerAddedResponse?>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<PassengerAddedResponse?>, response: Response<PassengerAddedResponse?>) {
        viewModel.loading.value = false
        if (response.isSuccessful) {
            viewModel.pickupResponse.value = response.body()?.passengerAdded
        } else {
            val errorResponse = response.handleError()
            // A negative-balance error goes to statusText rather than messageText; every other
            // error code goes to messageText.
            if (errorResponse.errorCode == ErrorCode.ERROR_NEGATIVE_BALANCE)
                viewModel.statusText.value = errorResponse.errorMessage
            else
                viewModel.messageText.value = errorResponse.errorMessage
        }
    }

}
