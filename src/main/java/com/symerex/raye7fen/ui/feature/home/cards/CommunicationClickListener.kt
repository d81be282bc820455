package com.symerex.raye7fen.ui.feature.home.cards

import android.content.Intent
import android.view.View
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.ui.feature.communication.CommunicationEpicActivity

internal class CommunicationClickListener(
    private val holder: TripViewHolder,
    private val trip: Trip
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Opens only when at least one passenger has status "accepted". Taps on other cards do
        // nothing.
        if (trip.passengers.isNotEmpty() && trip.passengers.any { it.status == "accepted" }) {
            val intent = Intent(holder.itemView.context, CommunicationEpicActivity::class.java)
            // trip.id is sent under EXTRA_POSITION as well as EXTRA_TRIP_ID.
            intent.putExtra(CommunicationEpicActivity.EXTRA_POSITION, trip.id)
            intent.putExtra(CommunicationEpicActivity.EXTRA_ID, true)
            intent.putExtra(
                "isMorningTrip",
                trip.period == Trip.TripPeriod.MORNING
            )
            // Carries whether the trip has started, not a notification id.
            intent.putExtra(
                CommunicationEpicActivity.EXTRA_NOTIFICATION_ID,
                trip.statusValue == Trip.TripStatus.STARTED
            )
            intent.putExtra(CommunicationEpicActivity.EXTRA_TRIP_ID, trip.id)
            holder.itemView.context.startActivity(intent)
        }
    }
}
