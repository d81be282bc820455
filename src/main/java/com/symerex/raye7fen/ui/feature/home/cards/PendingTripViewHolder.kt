/*
 * Fills a pending trip card with its time, areas and shift logo, and wires the menu and
 * matched-drivers buttons to listeners that open a dialog or a screen. The lower section switches
 * between a searching layout and a list of notified drivers, depending on whether the trip has
 * any. Both branches set the visibility of all three views, so a recycled card never shows
 * leftovers from its previous trip.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.CardType
import com.symerex.raye7fen.ui.feature.home.DriverListAdapter
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks

class PendingTripViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val iv_logo: ImageView = itemView.findViewById(R.id.iv_logo)
    private val tv_time: TextView = itemView.findViewById(R.id.tv_time)
    private val iv_Menu: ImageView = itemView.findViewById(R.id.iv_Menu)
    private val tv_from: TextView = itemView.findViewById(R.id.tv_from)
    private val tv_to: TextView = itemView.findViewById(R.id.tv_to)
    private val btn_matchedPassengers: CardView = itemView.findViewById(R.id.btn_matched_passengers)

    @SuppressLint("SetTextI18n")
    fun bind(card: CardItem, callBack: HomeCallbacks) {
        // Requires a non-null pickupItem; a card without one throws here.
        val trip = card.pickupItem!!

        val calendar = DateUtils.toCalendar(trip.time)
        // MORNING cards label the time as pickup and every other type as dropoff, joined to the
        // formatted time with " at ".
        val time =
            if (card.cardType == CardType.MORNING) itemView.context.resources
                .getString(R.string.pickup) + " at " + DateUtils.formatTime(calendar) else itemView.context.resources
                .getString(R.string.dropoff) + " at " + DateUtils.formatTime(calendar)
        tv_time.text = time
        tv_from.text = trip.sourceArea
        tv_to.text = trip.destinationArea

        iv_logo.setImageResource(if (card.cardType == CardType.MORNING) R.drawable.sec_morning_dark else R.drawable.sec_night_dark)

        iv_Menu.setOnClickListener(OptionsDialogClickListener(this, card, callBack, trip))
        btn_matchedPassengers.setOnClickListener(MatchedDriversClickListener(this, trip))

        // An empty notifiedDrivers list shows only the searching layout; one or more drivers hide
        // it and show the label and list.
        if (trip.notifiedDrivers.isEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.finding_best_ride_lo).visibility =
                View.VISIBLE
            itemView.findViewById<View>(R.id.car_owner_tv).visibility = View.GONE
            itemView.findViewById<View>(R.id.drivers_rv).visibility = View.GONE
        } else {
            itemView.findViewById<LinearLayout>(R.id.finding_best_ride_lo).visibility = View.GONE
            itemView.findViewById<View>(R.id.car_owner_tv).visibility =
                View.VISIBLE
            itemView.findViewById<RecyclerView>(R.id.drivers_rv).visibility =
                View.VISIBLE

            // Driver List
            itemView.findViewById<RecyclerView>(R.id.drivers_rv).layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.VERTICAL, false
            )
            val driverListAdapter = DriverListAdapter(trip.notifiedDrivers)
            itemView.findViewById<RecyclerView>(R.id.drivers_rv).adapter = driverListAdapter
        }
    }
}
