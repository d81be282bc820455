/*
 * Turns a matched-passengers response into the list the view model publishes. Existing passenger
 * items are kept and the new page is appended, while earlier show-more or load-more items are
 * dropped and added again as needed. Loading is cleared on every outcome; failures go to error and
 * unsuccessful responses go to message.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.matching.MatchedPassengerItem
import com.symerex.raye7fen.matching.MatchedPassengersResponse
import com.symerex.raye7fen.matching.PassengerItemType
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PassengersCallback(
    private val viewModel: MatchedPassengersViewModel
) : Callback<MatchedPassengersResponse> {

    override fun onFailure(call: Call<MatchedPassengersResponse>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(
        call: Call<MatchedPassengersResponse>,
        response: Response<MatchedPassengersResponse>
    ) {
        viewModel.loading.value = false
        if (response.isSuccessful) {
            // Starts from the existing passengers only, so each page ends with at most one
            // show-more or load-more item.
            val passengers = arrayListOf<MatchedPassengerItem>()
            if (viewModel.matchedPassengers.value != null) {
                passengers.addAll(
                    viewModel.matchedPassengers.value!!.filter { item ->
                        item.type == PassengerItemType.PASSENGER
                    }
                )
            }
            val matchedPassengers = response.body()!!.matchedPassengers
            val matchedPassengerItems =
                matchedPassengers.map { MatchedPassengerItem(PassengerItemType.PASSENGER, it) }
            // Show the first 10 results; the rest wait behind a "show more" item
            if (matchedPassengerItems.size > 10) {
                // With 15 results, rows 0 to 9 are shown, a SHOW_MORE item follows, and rows 10 to
                // 14 wait in pendingPassengers.
                passengers.addAll(matchedPassengerItems.subList(0, 10))
                passengers.add(MatchedPassengerItem(PassengerItemType.SHOW_MORE, null))
                viewModel.pendingPassengers =
                    matchedPassengerItems.subList(
                        10,
                        matchedPassengerItems.size
                    )
            } else {
                passengers.addAll(matchedPassengerItems)
            }
            // LOAD_MORE is added only on the first load with fewer than ten rows; a 15-result
            // first page has 11 items and gets none.
            if ((viewModel.matchedPassengers.value == null) && (passengers.size < 10)) {
                passengers.add(MatchedPassengerItem(PassengerItemType.LOAD_MORE, null))
            }
            viewModel.matchedPassengers.value = passengers
        } else {
            viewModel.message.value = handleError(response).message
        }
    }

}
