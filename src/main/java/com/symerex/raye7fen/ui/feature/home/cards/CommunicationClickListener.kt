/*
 * Opens CommunicationEpicActivity for a trip when its card is tapped, but only when at least one
 * passenger has status "accepted"; otherwise the tap does nothing.
 */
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
        // A trip with no passengers, or with no passenger marked "accepted", fails this check and
        // the tap is ignored.
        if (trip.passengers.isNotEmpty() && trip.passengers.any { it.status == "accepted" }) {
            val intent = Intent(holder.itemView.context, CommunicationEpicActivity::class.java)
            // The trip id is sent twice, under extraId and extraTripId, so both keys carry the
            // same value.
            intent.putExtra(CommunicationEpicActivity.extraId, trip.id)
            intent.putExtra(CommunicationEpicActivity.extraIsTrip, true)
            // This key is a raw string, not a constant of the activity, so the receiving side must
            // read the same literal.
            intent.putExtra(
                "isMorningTrip",
                trip.period == Trip.TripPeriod.MORNING
            )
            intent.putExtra(
                CommunicationEpicActivity.extraStarted,
                trip.statusValue == Trip.TripStatus.STARTED
            )
            intent.putExtra(CommunicationEpicActivity.extraTripId, trip.id)
            holder.itemView.context.startActivity(intent)
        }
    }
}
