/*
 * Retrofit callback for accepting a trip that writes its outcome into HomeViewModel. Loading is
 * always cleared first. On success, the shared Trip is marked STARTED before it is published,
 * together with the returned start points. A transport failure is published as error.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.ErrorCode
import com.symerex.raye7fen.model.schedule.StartTripPoints
import com.symerex.raye7fen.model.schedule.Trip
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TripAcceptCallback(
    private val viewModel: HomeViewModel,
    private val trip: Trip
) : Callback<StartTripPoints> {

    override fun onResponse(call: Call<StartTripPoints>, response: Response<StartTripPoints>) {
        viewModel.loading.value = false
        if (response.isSuccessful) {
            trip.status = Trip.TripStatus.STARTED
            viewModel.trip.value = trip
            viewModel.tripInfo.value = response.body()
        } else {
            val errorResponse = handleError(response)

            val errorCode = (errorResponse.errorCode)
            // A missing-evaluations error also reloads the current user. This happens in addition
            // to the message routing below, not instead of it.
            if (errorCode == ErrorCode.ERROR_MISSING_EVALUATIONS) {
                viewModel.loadCurrentUser()
            }

            // HTTP 400 messages go to notice and every other error status to messageText. For
            // example, a 400 with ERROR_MISSING_EVALUATIONS reloads the user and sets notice.
            if (response.code() == 400) {
                viewModel.notice.value = errorResponse.errorMessage
            } else {
                viewModel.messageText.value = errorResponse.errorMessage
            }
        }
    }

    override fun onFailure(call: Call<StartTripPoints>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }
}
