/*
 * Confirm-button handler for TripTimeDialog that turns the chosen date into a callback or reopens
 * editing. In both dialog types, a date already in the past opens an EditTimeDialog with the same
 * parameters. Otherwise CHANGE_ONLY passes the Calendar to onDateSelected. CHANGE_AND_POST passes
 * the formatted time to onPeriodChanged for trips or onPeriodSelected for pickups, and logs a
 * schedule analytics event. The time dialog is dismissed in every case.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.model.schedule.Trip
import org.joda.time.DateTime
import org.joda.time.Days
import java.util.Calendar

internal class TimeDialogConfirmListener(private val dialog: TripTimeDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (dialog.dialogType == TripTimeDialog.TimeDialogType.CHANGE_ONLY){
            // Compares the current moment with the selected date and time, so a time earlier today
            // counts as past.
            if (Calendar.getInstance().after(dialog.date)){
                EditTimeDialog(dialog.context, dialog.callback, dialog.date, dialog.tripType, dialog.isTrip, dialog.dialogType).show()
            }else{
                dialog.callback.onDateSelected(dialog.date)
            }
        } else if (dialog.dialogType == TripTimeDialog.TimeDialogType.CHANGE_AND_POST){
            if (Calendar.getInstance().after(dialog.date)){
                EditTimeDialog(dialog.context, dialog.callback, dialog.date, dialog.tripType, dialog.isTrip, dialog.dialogType).show()
            }else{
                if (dialog.isTrip){
                    dialog.callback.onPeriodChanged(DateUtils.formatMillis(dialog.date.timeInMillis), dialog.tripType)
                    val analyticsManager = AnalyticsManager.getInstance(dialog.context)
                    // Any period other than MORNING is logged as evening.
                    val type = if (dialog.tripType == Trip.TripPeriod.MORNING) "morning" else "evening"
                    // day is the number of whole 24-hour periods from now to the selected time,
                    // plus one. A time 30 hours ahead gives 1 + 1 = 2, and a time later today
                    // gives 1.
                    analyticsManager.logEventWithParams("schedule",
                            "time" to type,
                            "type" to "trip",
                            "location" to "edit_time_dialog",
                            "day" to (Days.daysBetween(DateTime(Calendar.getInstance()), DateTime(dialog.date)).days + 1).toString())
                }else{
                    dialog.callback.onPeriodSelected(DateUtils.formatMillis(dialog.date.timeInMillis), dialog.tripType)
                    val analyticsManager = AnalyticsManager.getInstance(dialog.context)
                    val type = if (dialog.tripType == Trip.TripPeriod.MORNING) "morning" else "evening"
                    analyticsManager.logEventWithParams("schedule",
                            "time" to type,
                            "type" to "pickup",
                            "location" to "edit_time_dialog",
                            "day" to (Days.daysBetween(DateTime(Calendar.getInstance()), DateTime(dialog.date)).days + 1).toString())
                }
            }
        }
        // This runs after every branch, so the time dialog closes even when EditTimeDialog was
        // opened.
        dialog.dismiss()
    }

}
