/*
 * Binds a pickup card whose route comes from the user's saved home and work areas rather than from
 * a pickup, and decides what a tap on it does. bind fills the labels and wires the menu and the
 * pickup button. The button's listener calls back into onCardClick, which opens EditTimeDialog
 * when the card's date has passed. Otherwise it reports the chosen day and period to HomeCallbacks
 * and logs a schedule event.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.CardType
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.ui.feature.home.EditTimeDialog
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks
import com.symerex.raye7fen.ui.feature.home.TripTimeDialog
import java.util.Calendar
import org.joda.time.DateTime
import org.joda.time.Days

class PickupEmptyCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val ivLogo: ImageView = itemView.findViewById(R.id.iv_logo)
    private val tvTime: TextView = itemView.findViewById(R.id.tv_time)
    private val ivMenu: ImageView = itemView.findViewById(R.id.iv_Menu)
    private val btnPickup: CardView = itemView.findViewById(R.id.btn_pickup)
    private val tvFrom:TextView = itemView.findViewById(R.id.tv_from)
    private val tvTo:TextView = itemView.findViewById(R.id.tv_to)

    fun bind(card: CardItem, callBack: HomeCallbacks, startTime: Calendar, endTime: Calendar) {

        // This is left nullable, since the card may have no pickup, and it is only passed on to
        // the menu's dialog.
        val pick= card.pickupItem

        // Morning cards show startTime and every other card shows endTime. Both times come from
        // the caller, not from the card.
        tvTime.text =
            if (card.cardType === CardType.MORNING) itemView.context.resources.getString(R.string.morning) + " at " + DateUtils.formatTime(startTime) else itemView.context.resources.getString(R.string.evening) + " at " + DateUtils.formatTime(
                endTime
            )
        // A morning route reads home area to work area, and an evening route reads work area to
        // home area. Both areas come from the stored user in SharedPrefs.
        tvFrom.text =
            if (card.cardType === CardType.MORNING) SharedPrefs.getInstance(itemView.context).user.homeArea else SharedPrefs.getInstance(itemView.context).user.workArea
        tvTo.text =
            if (card.cardType === CardType.EVENING) SharedPrefs.getInstance(itemView.context).user.homeArea else SharedPrefs.getInstance(itemView.context).user.workArea
        ivLogo.setImageResource(if (card.cardType === CardType.MORNING) R.drawable.sun_orange else R.drawable.moon)
        ivMenu.setOnClickListener(EmptyCardMenuClickListener(this,card, callBack,pick))
        btnPickup.setOnClickListener(EmptyCardClickListener(this,card,callBack))
    }

    fun onCardClick(item: CardItem, callBack: HomeCallbacks) {
        // Calendar.after compares the current moment with the card's date, so a card whose date
        // has already passed goes to time editing instead of scheduling.
        if (Calendar.getInstance().after(item.date)) {
            EditTimeDialog(
                itemView.context,
                callBack,
                item.date,
                if (item.cardType === CardType.MORNING) Trip.TripPeriod.MORNING else Trip.TripPeriod.EVENING,
                false,
                TripTimeDialog.TimeDialogType.CHANGE_AND_POST
            ).show()
        } else {
            // This branch runs only when the card date is now or later. The date is sent as
            // formatted text, along with the period that matches the card type.
            callBack.onPeriodSelected(
                DateUtils.formatDate(item.date.timeInMillis),
                if (item.cardType === CardType.MORNING) Trip.TripPeriod.MORNING else Trip.TripPeriod.EVENING
            )

            // The day value is the number of whole days from now to the card date, plus one. A
            // date later today gives 0 + 1 = "1". A date two days ahead, at a later clock time,
            // gives 2 + 1 = "3".
            AnalyticsManager.getInstance(itemView.context)
                .logEventWithParams(
                    "schedule",
                    Pair("time",if(item.cardType == CardType.MORNING)"morning" else "evening"),
                    Pair("type","pickup"),Pair("location","home"),
                    Pair("day",(Days.daysBetween(DateTime(Calendar.getInstance()),DateTime(item.date)).days+1).toString()))

        }
    }
}
