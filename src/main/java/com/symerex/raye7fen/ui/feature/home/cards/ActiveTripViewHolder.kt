/*
 * Fills a started or upcoming trip card from a CardItem, showing the driver, time, areas and, for
 * STARTED trips, a stop-tracking button and route layout. Each bind first resets the driver line
 * to its arrival text and original icons. It may then overwrite that line with an in-progress
 * state, so the reset must stay ahead of the status check. Every tap target gets a fresh listener
 * holding this holder and the trip, and where needed the HomeCallbacks.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.CardType
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks
import de.hdodenhof.circleimageview.CircleImageView

class ActiveTripViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val iv_logo: ImageView = itemView.findViewById(R.id.iv_logo)
    private val tv_time: TextView = itemView.findViewById(R.id.tv_time)
    private val iv_Menu: ImageView = itemView.findViewById(R.id.iv_Menu)
    private val iv_driverImg: CircleImageView = itemView.findViewById(R.id.iv_driverImg)
    private val tv_driverName: TextView = itemView.findViewById(R.id.tv_driverName)
    private val iv_call: ImageView = itemView.findViewById(R.id.iv_call)
    private val iv_chat: ImageView = itemView.findViewById(R.id.iv_chat)
    private val tv_EtaTime: TextView = itemView.findViewById(R.id.tv_eta)
    private val btn_stopTracking: CardView = itemView.findViewById(R.id.btn_stopTracking)
    private val tv_driver: TextView = itemView.findViewById(R.id.tv_driver)
    /**
     * Captured once at construction, before any bind can clear them, so later binds can put back
     * the start, top, end and bottom icons defined in the layout.
     */
    private val driverDrawables = tv_driver.compoundDrawablesRelative

    private val tripStartedLayout: LinearLayout = itemView.findViewById(R.id.tripStartedLayout)
    private val tv_from: TextView = itemView.findViewById(R.id.tv_from)
    private val tv_to: TextView = itemView.findViewById(R.id.tv_to)

    @SuppressLint("SetTextI18n")
    fun bind(card: CardItem, callBack: HomeCallbacks) {
        // Throws if the card has no pickupItem, so only cards that carry one may be routed to this
        // holder.
        val trip = card.pickupItem!!

        val calendar = DateUtils.toCalendar(trip.time)
        val driver = trip.driver
        tv_driver.text = driver.firstName + " " + itemView.context.resources.getString(R.string.arrive)
        // Restores the captured icons because the in-progress branch below removes them. Without
        // this, a recycled holder would keep a bare driver line for a trip that is not in
        // progress.
        tv_driver.setCompoundDrawablesRelativeWithIntrinsicBounds(
            driverDrawables[0], driverDrawables[1], driverDrawables[2], driverDrawables[3]
        )

        if (trip.statusEnum === PickupDetails.PickupStatus.STARTED) {
            btn_stopTracking.visibility = View.VISIBLE

            val appPreferences = AppPreferences.getInstance(itemView.context)
            // The trip counts as in progress when its id matches the pickup stored in preferences
            // or when it is already picked. Only then is the ETA view handed to the callback to
            // fill.
            if (appPreferences.stoppedPickup == trip.id || trip.isPicked) {
                tv_driver.setText(R.string.inProgress)
                tv_driver.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, null, null
                )
                callBack.bindPickupView(trip, tv_EtaTime)
            }

            tripStartedLayout.visibility = View.VISIBLE
        } else {
            btn_stopTracking.visibility = View.GONE
            tripStartedLayout.visibility = View.GONE
        }

        // For a MORNING card this reads the pickup string, " at ", then the formatted time; every
        // other card type uses the dropoff string instead.
        val time =
            if (card.cardType == CardType.MORNING) itemView.context.resources
                .getString(R.string.pickup) + " at " + DateUtils.formatTime(calendar) else itemView.context.resources
                .getString(R.string.dropoff) + " at " + DateUtils.formatTime(calendar)
        tv_time.text = time
        tv_from.text = trip.sourceArea
        tv_to.text = trip.destinationArea

        iv_logo.setImageResource(if (card.cardType == CardType.MORNING) R.drawable.sec_morning_dark else R.drawable.sec_night_dark)
        Glide.with(itemView.context)
            .load(driver.personalImageLowQuality)
            .placeholder(R.drawable.ic_male_placeholder)
            .into(iv_driverImg)

        // Listeners are rebuilt on every bind so each one captures the trip now shown, not one
        // left from an earlier position of this recycled holder.
        iv_driverImg.setOnClickListener(DriverInfoClickListener(this, trip))
        tv_driverName.text = driver.firstName + " " + driver.lastName
        iv_Menu.setOnClickListener(TripMenuClickListener(this, card, callBack, trip))
        iv_call.setOnClickListener(CallClickListener(this, callBack, trip))
        iv_chat.setOnClickListener(ActiveTripChatClickListener(this, trip))
        itemView.setOnClickListener(ActiveTripCommunicationClickListener(this, trip))
        btn_stopTracking.setOnClickListener(TripStopClickListener(this, callBack, trip))
    }
}
