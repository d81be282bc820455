/*
 * On each pickupScheduled event, logs a scheduled_pickup analytics event with action ok, then
 * leaves the screen through the activity's super back handling; the flag value is ignored.
 */
package com.symerex.raye7fen.ui.feature.matcheddivers

import androidx.lifecycle.Observer
import com.symerex.raye7fen.analytics.AnalyticsManager

class PickupScheduledObserver(private val activity: MatchedDriversActivity) : Observer<Boolean> {
    override fun onChanged(flag: Boolean?) {
        AnalyticsManager.getInstance(activity).logEventWithParams("scheduled_pickup", Pair("action", "ok"))
        activity.callSuperOnBackPressed()
    }
}
