/*
 * Pushes each new schedule payload of pickups, trips and day settings into the fragment's adapter,
 * and scrolls once to a requested pickup.
 */
package com.symerex.raye7fen.ui.feature.home

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.request.TripsPickups

internal class ScheduleDataObserver(private val fragment: HomeFragment) : Observer<TripsPickups> {
    override fun onChanged(data: TripsPickups) {
        fragment.adapter.updateItems(data.userPickups!!, data.userTrips!!, data.daySettings!!)
        // A pickupId of 0 means no scroll is pending, and resetting it to 0 afterwards keeps later
        // updates from scrolling again.
        if (fragment.pickupId != 0) {
            fragment.requireView().findViewById<RecyclerView>(R.id.recycler)
                .scrollToPosition(fragment.adapter.toPickupIndex(fragment.pickupId)
            )
            fragment.pickupId = 0
        }
    }

}
