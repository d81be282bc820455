/*
 * On each drivers update, asks the activity to zoom to the driver list; a null value or a null
 * list throws.
 */
package com.symerex.raye7fen.ui.feature.matcheddivers

import androidx.lifecycle.Observer
import com.symerex.raye7fen.matching.MatchedDrivers

class DriversListObserver(private val activity: MatchedDriversActivity) : Observer<MatchedDrivers> {
    override fun onChanged(drivers: MatchedDrivers?) {
        activity.zoomToDrivers(drivers!!.matchedDrivers!!)
    }
}
