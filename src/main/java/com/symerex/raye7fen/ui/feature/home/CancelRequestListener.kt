/*
 * Handles the tap that cancels a pending pickup request in TripActionDialog: it passes the
 * dialog's pickup to the callback's onPickupAccepted, logs an "unschedule" analytics event for a
 * home pickup, then dismisses the dialog.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.model.schedule.Trip
import org.joda.time.DateTime
import org.joda.time.Days
import java.util.Calendar

internal class CancelRequestListener(private val dialog: TripActionDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.callBack.onPickupAccepted(dialog.pickup)
        // The day value is the number of whole days from now to the pickup time, plus one. A
        // pickup later today gives "1", and one 36 hours away gives "2". Any shift other than
        // MORNING is logged as evening.
        AnalyticsManager.getInstance(dialog.context).logEventWithParams(
            "unschedule",
            Pair("time", if (dialog.pickup?.shift == Trip.TripPeriod.MORNING) "morning" else "evening"),
            Pair("type", "pickup"),
            Pair("location", "home"),
            Pair(
                "day",
                (Days.daysBetween(DateTime(Calendar.getInstance()), DateTime(dialog.pickup?.time)).days + 1).toString()
            )
        )
        dialog.dismiss()
    }
}
