/*
 * Handles the accept button of InvitationDialog. It reports the acceptance to the dialog's
 * listener, logs a schedule analytics event with the trip's period and how many days ahead it is,
 * and then closes the dialog.
 */
package com.symerex.raye7fen.invitation

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.model.schedule.Trip
import org.joda.time.DateTime
import org.joda.time.Days
import java.util.Calendar

internal class AcceptClickListener(private val dialog: InvitationDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.listener.onAccept(dialog.seatCount!!, dialog.requestId!!)
        val analyticsManager = AnalyticsManager.getInstance(dialog.context)
        // Any shift other than MORNING, including null, is logged as evening.
        val tc = if(dialog.shift == Trip.TripPeriod.MORNING) {
            "morning"
        } else {
            "evening"
        }

        val nowDT = DateTime(Calendar.getInstance())
        val tm = DateUtils.parseDate(dialog.date)
        val date1 : DateTime = DateTime(tm)

        // Counts whole days from now until the trip, plus one, so a trip 30 hours ahead logs 1 + 1
        // = 2.
        val dateDiff = Days.daysBetween(nowDT, date1).days.plus(1)

        analyticsManager.logEventWithParams("schedule",
                Pair("time", tc),
                Pair("type", "pickup"),
                Pair("location", "accept_invitation"),
                Pair("day", dateDiff.toString()))
        dialog.dismiss()
    }
}
