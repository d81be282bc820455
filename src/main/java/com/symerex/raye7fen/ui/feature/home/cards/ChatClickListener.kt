/*
 * Opens CommunicationEpicActivity from an InvitedHolder card rather than from an active-trip card.
 * The intent carries the pickup id, extraIsTrip set to false, a morning flag, a started flag and
 * the driver's trip id. It is started from the holder's item view context.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.content.Intent
import android.view.View
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.ui.feature.communication.CommunicationEpicActivity

internal class ChatClickListener(private val holder: InvitedHolder,private val pick: PickupDetails) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(holder.itemView.context, CommunicationEpicActivity::class.java)
        intent.putExtra(CommunicationEpicActivity.extraIsTrip, false)
        intent.putExtra(CommunicationEpicActivity.extraId, pick.id)
        intent.putExtra(
            "isMorningTrip",
            pick.shift === Trip.TripPeriod.MORNING
        )
        // This is true only while the pickup's status is STARTED; every other status sends false.
        intent.putExtra(
            CommunicationEpicActivity.extraStarted,
            pick.statusEnum === PickupDetails.PickupStatus.STARTED
        )
        intent.putExtra(
            CommunicationEpicActivity.extraTripId,
            pick.driver.tripId
        )
        holder.itemView.context.startActivity(intent)
    }
}
