/*
 * Stores each Trip it receives as the host fragment's startedTrip. A null value throws at the !!.
 */
package com.symerex.raye7fen.ui.feature.home

import androidx.lifecycle.Observer
import com.symerex.raye7fen.model.schedule.Trip

class TripObserver (private val host: DriverHomeFragment) : Observer<Trip> {

    override fun onChanged(trip: Trip?) {
        host.startedTrip = trip!!
    }
}
