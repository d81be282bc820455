/*
 * Hands each emitted list of user locations to the activity, which draws them as a route.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import androidx.lifecycle.Observer
import com.symerex.raye7fen.model2.UserLocation

internal class LocationsObserver(private val mActivity: MatchedPassengersActivity) :
		Observer<List<UserLocation>>
{
	override fun onChanged(locations: List<UserLocation>)
	{
		mActivity.drawRoute(locations)
	}
}
