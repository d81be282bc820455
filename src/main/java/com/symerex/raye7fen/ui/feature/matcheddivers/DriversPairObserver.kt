/*
 * Passes the driver list and its paired Picasso targets to the activity to draw markers; a null
 * pair or a null driver list throws.
 */
package com.symerex.raye7fen.ui.feature.matcheddivers

import androidx.lifecycle.Observer
import com.symerex.raye7fen.matching.MatchedDrivers
import com.squareup.picasso.Target

class DriversPairObserver(private val activity: MatchedDriversActivity) : Observer<Pair<MatchedDrivers, ArrayList<Target>>> {
    override fun onChanged(itemPair: Pair<MatchedDrivers, ArrayList<Target>>?) {
        val matchedDrivers = itemPair!!.first.matchedDrivers!!
        activity.drawMarkers(matchedDrivers, itemPair.second)
    }
}
