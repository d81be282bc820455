/*
 * Stores each emitted trip on the activity and then refreshes the selected count, so the new trip
 * is in place first.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import androidx.lifecycle.Observer
import com.symerex.raye7fen.model.schedule.Trip

internal class TripObserver(private val mActivity: MatchedPassengersActivity): Observer<Trip>
{
	override fun onChanged(trip: Trip)
	{
		mActivity.trip = trip
		mActivity.refreshSelectedCount()
	}

}
