/*
 * Binds a trip card. It fills a nested passenger list, switches buttons and messages between the
 * started and not-started states, writes the time and route, and wires one click listener per
 * control. The menu's listener depends on whether there are accepted passengers, and the start
 * label's selected flag set here decides what PassengerSelectClickListener does on a tap. Every
 * bind replaces the layout manager, the adapter and the listeners, so a recycled holder carries
 * nothing over from the previous trip.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.common.hasAcceptedPassenger
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.CardType
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks
import com.symerex.raye7fen.ui.feature.home.PassengerAdapter

class TripViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val logo = itemView.findViewById<ImageView>(R.id.iv_logo)
    private val time = itemView.findViewById<TextView>(R.id.tv_time)
    private val menu = itemView.findViewById<ImageView>(R.id.iv_Menu)
    private val passengersList = itemView.findViewById<RecyclerView>(R.id.recyclerPassengers)
    private val emptySeatsMessage = itemView.findViewById<TextView>(R.id.tv_emptySeatsMessage)
    private val addPassengersButton = itemView.findViewById<CardView>(R.id.btn_addPassengers)
    private val startTripButton = itemView.findViewById<CardView>(R.id.btn_startTrip)
    private val startTripLabel = itemView.findViewById<TextView>(R.id.tv_startTripLablel)
    private val tripStartedLayout = itemView.findViewById<LinearLayout>(R.id.tripStartedLayout)
    private val endTripButton = itemView.findViewById<CardView>(R.id.btn_endTrip)
    private val fromLabel = itemView.findViewById<TextView>(R.id.tv_from)
    private val toLabel = itemView.findViewById<TextView>(R.id.tv_to)

    fun bind(card: CardItem, callBack: HomeCallbacks) {
        // tripItem must be non-null, and the !! below throws for a card without a trip.
        val trip = card.tripItem
        // A fresh layout manager and PassengerAdapter are set on every bind, which rebuilds the
        // passenger rows from this trip's list.
        passengersList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        val adapter = PassengerAdapter(callBack, trip!!.passengers, trip)
        passengersList.adapter = adapter

        // A started trip hides the empty-seat message and the add button, and shows the started
        // layout and the end-trip button.
        if (trip.statusValue == Trip.TripStatus.STARTED) {
            emptySeatsMessage.visibility = View.GONE
            addPassengersButton.visibility = View.GONE
            startTripLabel.setText(R.string.trip_status_started)
            startTripLabel.isSelected = true
            startTripButton.visibility = View.VISIBLE
            tripStartedLayout.visibility = View.VISIBLE
            endTripButton.visibility = View.VISIBLE
        } else {
            startTripLabel.setText(R.string.btn_startTrip)
            tripStartedLayout.visibility = View.GONE
            // The selected flag is cleared first and set again only when the trip has passengers
            // of any status. PassengerSelectClickListener needs this flag before it will call
            // onTripAccepted.
            startTripLabel.isSelected = false
            if (trip.passengers.isNotEmpty()) {
                startTripLabel.isSelected = true
                startTripButton.visibility = View.VISIBLE
            } else {
                startTripButton.visibility = View.GONE
            }

            // Only accepted passengers count as filled seats. With 4 seats and 1 accepted
            // passenger, the message reads "You still have 3 empty seats." and the add button
            // shows. With 2 seats and 2 accepted, both are hidden.
            if (trip.seats > trip.passengers.filter { it.status == "accepted" }.size) {
                emptySeatsMessage.visibility = View.VISIBLE
                emptySeatsMessage.text = "You still have ${trip.seats - trip.passengers.filter { it.status == "accepted" }.size} empty seats."
                addPassengersButton.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the message's space in the layout, while the started branch uses
                // GONE.
                emptySeatsMessage.visibility = View.INVISIBLE
                addPassengersButton.visibility = View.GONE
            }
            endTripButton.visibility = View.GONE
        }

        val tripTime = DateUtils.toCalendar(trip.time)
        // Only CardType.MORNING gets the morningTrip prefix here and the up-down logo below. Every
        // other type gets tripHome and the trip-home logo.
        time.text = if (card.cardType == CardType.MORNING) "${itemView.context.resources.getString(R.string.morningTrip)} at ${DateUtils.formatTime(tripTime)}"
        else "${itemView.context.resources.getString(R.string.tripHome)} at ${DateUtils.formatTime(tripTime)}"

        fromLabel.text = trip.sourceArea
        toLabel.text = trip.destinationArea

        logo.setImageResource(if (card.cardType == CardType.MORNING) R.drawable.ic_updown_logo else R.drawable.ic_trip_home_logo)

        // A trip with an accepted passenger gets the cancel dialog from its menu, and any other
        // trip gets the unschedule dialog.
        if (trip.passengers.isNotEmpty() && hasAcceptedPassenger(trip.passengers)) {
            menu.setOnClickListener(CancelTripClickListener(this, card, trip, callBack))
        } else {
            menu.setOnClickListener(UnscheduleTripClickListener(this, card, trip, callBack))
        }

        addPassengersButton.setOnClickListener(MatchedPassengersClickListener(this, trip))
        startTripLabel.setOnClickListener(PassengerSelectClickListener(this, callBack, trip))
        itemView.setOnClickListener(CommunicationClickListener(this, trip))
        endTripButton.setOnClickListener(EndTripClickListener(callBack, trip))
    }
}
