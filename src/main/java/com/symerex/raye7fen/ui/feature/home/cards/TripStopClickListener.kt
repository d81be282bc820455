/*
 * Handles the stop-tracking tap on an active trip card. It reports the trip id and driver to
 * HomeCallbacks first, then opens the communication screen for that pickup.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.content.Intent
import android.view.View
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.ui.feature.communication.CommunicationEpicActivity
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks

internal class TripStopClickListener(
    private val holder: ActiveTripViewHolder,
    private val callBack: HomeCallbacks,
    private val trip: PickupDetails
) : View.OnClickListener {
    override fun onClick(v: View) {
        callBack.onInvitationChanged(trip.id, trip.driver)
        val intent =
            Intent(holder.itemView.context, CommunicationEpicActivity::class.java)
        // Marks the target as a pickup rather than a trip, identified by trip.id. The driver's own
        // tripId travels separately under extraTripId.
        intent.putExtra(CommunicationEpicActivity.extraIsTrip, false)
        intent.putExtra(CommunicationEpicActivity.extraId, trip.id)
        intent.putExtra("isMorningTrip", trip.shift == Trip.TripPeriod.MORNING)
        intent.putExtra(CommunicationEpicActivity.extraPosition, 1)
        // The holder shows this button only for STARTED trips, so taps from it always send true
        // here.
        intent.putExtra(
            CommunicationEpicActivity.extraStarted,
            trip.statusEnum === PickupDetails.PickupStatus.STARTED
        )
        intent.putExtra(
            CommunicationEpicActivity.extraTripId, trip.driver.tripId
        )
        holder.itemView.context.startActivity(intent)
    }
}
