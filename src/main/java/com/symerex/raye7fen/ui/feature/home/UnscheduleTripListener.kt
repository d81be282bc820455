/*
 * Ends or cancels the trip shown in TripActionsDialog. The UNSCHEDULE action type reports
 * onTripFinished, and every other type reports onTripCancelled. It then logs an "unschedule"
 * analytics event of type trip at home and dismisses the dialog.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.model.schedule.Trip
import org.joda.time.DateTime
import org.joda.time.Days
import java.util.Calendar

internal class UnscheduleTripListener(private val tripOptions: TripActionsDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (tripOptions.type == TripActionsDialog.TripActionType.UNSCHEDULE)
            tripOptions.callBack.onTripFinished(tripOptions.trip)
        else
            tripOptions.callBack.onTripCancelled(tripOptions.trip)
        // The day value is the number of whole days from now until the trip time, plus one. A trip
        // 30 hours away gives "2", and one later today gives "1". A period other than MORNING is
        // logged as evening.
        AnalyticsManager.getInstance(tripOptions.context).logEventWithParams(
            "unschedule",
            Pair("time", if (tripOptions.trip?.period == Trip.TripPeriod.MORNING) "morning" else "evening"),
            Pair("type", "trip"),
            Pair("location", "home"),
            Pair(
                "day",
                (Days.daysBetween(DateTime(Calendar.getInstance()), DateTime(tripOptions.trip?.time)).days + 1).toString()
            )
        )
        tripOptions.dismiss()
    }
}
