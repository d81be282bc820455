/*
 * Handles the driver's OK-late button: it runs the activity's own handler first, then logs an
 * "ok_late" analytics event whose trip type is evening for evening trips and morning for every
 * other period.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.model.schedule.Trip

class OkLateClickListener(
    private val activity: MatchedPassengersActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onOkLate()
        val analyticsManager = AnalyticsManager.getInstance(activity)
        analyticsManager.logEventWithParams(
            "ok_late",
            "user_type" to "driver",
            "trip_type" to if (activity.trip.period == Trip.TripPeriod.EVENING){
                "evening"
            } else {
                "morning"
            }
        )
    }

}
