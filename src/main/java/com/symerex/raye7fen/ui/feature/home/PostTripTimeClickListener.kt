package com.symerex.raye7fen.ui.feature.home

import android.view.View
import com.symerex.raye7fen.model.schedule.PassengerRequest
import com.symerex.raye7fen.model.schedule.Trip

/**
 * Passes the passenger's name and request id, plus the trip id, to onTimeSelected.
 */
class PostTripTimeClickListener(private val callback: HomeCallbacks, private val pickup: PassengerRequest, private val trip: Trip) : View.OnClickListener {
    override fun onClick(view: View?) {
        this.callback.onTimeSelected(pickup.firstName, pickup.requestId, trip.id)
    }

}
