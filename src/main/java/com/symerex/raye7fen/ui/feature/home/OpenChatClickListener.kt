/*
 * Click handler on a passenger row that opens CommunicationEpicActivity for the row's trip. The
 * intent marks it as a trip chat and passes trip.id under both id extras. It also passes two
 * booleans: whether the trip is in the morning period and whether it has started.
 */
package com.symerex.raye7fen.ui.feature.home

import android.content.Intent
import android.view.View
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.ui.feature.communication.CommunicationEpicActivity

class OpenChatClickListener(private val holder: PassengerAdapter.PassengerViewHolder, private val trip: Trip) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(holder.itemView.context, CommunicationEpicActivity::class.java)
        intent.putExtra(CommunicationEpicActivity.extraIsTrip, true)
        intent.putExtra(CommunicationEpicActivity.extraId, trip.id)
        // This key is a literal rather than an activity constant, so the receiving side must use
        // exactly this string.
        intent.putExtra("isMorningTrip",  trip.period == Trip.TripPeriod.MORNING )
        intent.putExtra(CommunicationEpicActivity.extraStarted,  trip.statusValue ==  Trip.TripStatus.STARTED )
        intent.putExtra(CommunicationEpicActivity.extraTripId, trip.id)
        holder.itemView.context.startActivity(intent)
    }

}
