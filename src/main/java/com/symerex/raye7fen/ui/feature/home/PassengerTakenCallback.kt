/*
 * Handles a request whose success sets tripDeleted to true. An error with the passenger-taken code
 * is posted to pairResult as its message paired with the user image. Other errors go to
 * messageText, and both outcomes stop loading.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.ErrorCode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PassengerTakenCallback(private val viewModel: HomeViewModel) : Callback<Void> {
    override fun onFailure(call: Call<Void?>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        viewModel.loading.value = false
        if (response.isSuccessful) viewModel.tripDeleted.value = true else {
            val errorResponse = response.handleError()
            if (errorResponse.errorCode == ErrorCode.PASSENGER_TAKEN) {
                // The error must carry a userImage for this code, or the !! throws.
                viewModel.pairResult.value = Pair(errorResponse.errorMessage, errorResponse.userImage!!)
            } else {
                viewModel.messageText.value = errorResponse.errorMessage
            }
        }
    }

}
