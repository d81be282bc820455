/*
 * On each TripResponse, opens MatchedPassengersActivity with the updated trip, dismisses the
 * bottom sheet, and for TRIP edits logs a "schedule" analytics event. The activity is started
 * before the dismiss, and the analytics step then reads the fragment's editTripPickup and context.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import android.content.Intent
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.edit.EditType
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.model.schedule.TripResponse
import com.symerex.raye7fen.ui.feature.matchedpassengers.MatchedPassengersActivity
import org.joda.time.DateTime
import org.joda.time.Days
import java.util.Calendar

class TripUpdateObserver(private val fragment: EditTripPickupBottomSheet) : Observer<TripResponse> {
    override fun onChanged(tripResponse: TripResponse) {
        val intent = Intent(fragment.activity, MatchedPassengersActivity::class.java)
        // The trip is passed under the key "trip".
        intent.putExtra("trip", tripResponse!!.trip)
        // CLEAR_TOP removes any activities above an existing MatchedPassengersActivity, and
        // NEW_TASK is added together with it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        fragment.startActivity(intent)
        // The slide-up transition is skipped in UPDATE_TRIP mode.
        if (fragment.type != EditType.UPDATE_TRIP)
            fragment.activity!!.overridePendingTransition(R.anim.slide_in_up, R.anim.hold)
        fragment.dismiss()
        // This check reads editTripPickup.editType, not fragment.type, so only TRIP edits are
        // logged.
        if(fragment.editTripPickup.editType== EditType.TRIP){
            val analyticsManager = AnalyticsManager.getInstance(fragment.requireContext())
            val time = if (tripResponse.trip.period == Trip.TripPeriod.MORNING) "morning" else "evening"
            val now = DateTime(Calendar.getInstance())
            val tripDateTime = DateTime(DateUtils.toCalendar(tripResponse.trip.time))
            // daysBetween counts whole days, so with now at 20:00 a trip at 08:00 the next day
            // gives 0 and is logged as "1", and one two days later at 21:00 gives 2 and is logged
            // as "3".
            val days = Days.daysBetween(now, tripDateTime)
            val days2String = (days.days + 1).toString()
            analyticsManager.logEventWithParams(
                "schedule",
                Pair("time", time),
                Pair("type", "trip"),
                Pair("location", "edit_trip_setting"),
                Pair("day", days2String)
            )
        }
    }

}
