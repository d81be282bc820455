/*
 * LiveData observer that passes each updated Ride to the fragment's onRideUpdated.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import androidx.lifecycle.Observer
import com.symerex.raye7fen.model.trip.Ride

internal class LocationObserver(private val fragment: ChatFragment) : Observer<Ride> {
    override fun onChanged(it: Ride) {
        fragment.onRideUpdated(it)
    }
}
