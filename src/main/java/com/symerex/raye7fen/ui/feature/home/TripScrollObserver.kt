/*
 * Refreshes the DriverHomeFragment adapter whenever trips, pickups and day settings arrive, then
 * scrolls once to a pending trip if there is one.
 */
package com.symerex.raye7fen.ui.feature.home

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.request.TripsPickups

class TripScrollObserver (private val fragment: DriverHomeFragment): Observer<TripsPickups> {
    override fun onChanged(response: TripsPickups) {
            // Items are replaced before the index lookup so that the position matches the new
            // list; all three lists must be non-null here.
            fragment.adapter.updateItems(response.userPickups!!, response.userTrips!!, response.daySettings!!)
            if (fragment.tripId != 0) {
                val tripPosition = fragment.adapter.toTripIndex(fragment.tripId)
                val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.recycler)
                recyclerView.scrollToPosition(tripPosition)
                // Resetting tripId to 0 stops later emissions from scrolling again.
                fragment.tripId = 0
            }
    }
}
