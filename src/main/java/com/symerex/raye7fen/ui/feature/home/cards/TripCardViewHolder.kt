/*
 * Fills one home-screen trip card from a CardItem and handles its scheduling action. bindCard
 * picks every text and the logo from whether the card type is MORNING, reads the user's home and
 * work areas from SharedPrefs, and attaches click listeners that receive this holder, the card and
 * the callbacks. openScheduleAction opens an EditTimeDialog when the card's date has already
 * passed; otherwise it reports the period change through HomeCallbacks and logs a schedule
 * analytics event.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.CardType
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.ui.feature.home.EditTimeDialog
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks
import com.symerex.raye7fen.ui.feature.home.TripTimeDialog
import org.joda.time.DateTime
import org.joda.time.Days
import java.util.Calendar

class TripCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each view is looked up once, when the holder is created, and reused on every later bind.
     */
    private var logo: ImageView = itemView.findViewById(R.id.iv_logo)
    private var timeText: TextView = itemView.findViewById(R.id.tv_time)
    private var menuButton: ImageView = itemView.findViewById(R.id.iv_Menu)
    private var tripButton: CardView = itemView.findViewById(R.id.btn_trip)
    private var fromText: TextView = itemView.findViewById(R.id.tv_from)
    private var toText: TextView = itemView.findViewById(R.id.tv_to)

    /**
     * startTime and endTime supply the shown time: a MORNING card shows startTime, and every other
     * type shows endTime. Both listeners are set again on each bind, so a recycled holder does not
     * keep the previous card's actions.
     */
    fun bindCard(
        tripCard: CardItem,
        callBack: HomeCallbacks,
        startTime: Calendar,
        endTime: Calendar
    ) {
        val trip = tripCard.tripItem

        // Builds the header from the localized riding label, a literal "at" and the formatted
        // time, joined by single spaces.
        timeText.text =
            (if (tripCard.cardType === CardType.MORNING) itemView.context.resources.getString(R.string.riding_to_work)
            else itemView.context.resources.getString(R.string.riding_home)) +
                " " + "at" + " " + DateUtils.formatTime(if (tripCard.cardType === CardType.MORNING) startTime else endTime)

        // A MORNING card runs from the home area to the work area, and an EVENING card runs from
        // work back to home.
        fromText.text = if (tripCard.cardType === CardType.MORNING)
            SharedPrefs.getInstance(itemView.context).user.homeArea
        else
            SharedPrefs.getInstance(itemView.context).user.workArea

        toText.text =
            if (tripCard.cardType === CardType.EVENING)
                SharedPrefs.getInstance(itemView.context).user.homeArea
            else SharedPrefs.getInstance(itemView.context).user.workArea

        logo.setImageResource(if (tripCard.cardType === CardType.MORNING) R.drawable.ic_morning_card else R.drawable.ic_evening_card)

        menuButton.setOnClickListener(UnscheduleClickListener(this, tripCard, trip, callBack))
        tripButton.setOnClickListener(StaticActionClickListener(this, tripCard, callBack))
    }

    /**
     * Only the else branch logs analytics. Its day value counts whole days with Joda time: a card
     * 10 hours ahead logs "1", and one 30 hours ahead logs "2". It cannot drop below 1, because
     * that branch runs only when now is not after the card date.
     */
    fun openScheduleAction(tripCard: CardItem, callBack: HomeCallbacks) {
        // A card whose date has already passed asks for a new time before posting
        if (Calendar.getInstance().after(tripCard.date)) {
            // The dialog receives the card's past date and its period, MORNING for morning cards
            // and EVENING otherwise.
            EditTimeDialog(
                itemView.context, callBack,
                tripCard.date,
                if (tripCard.cardType === CardType.MORNING) Trip.TripPeriod.MORNING else Trip.TripPeriod.EVENING,
                true, TripTimeDialog.TimeDialogType.CHANGE_AND_POST
            ).show()
        } else {
            val period = if (tripCard.cardType === CardType.MORNING) Trip.TripPeriod.MORNING
            else Trip.TripPeriod.EVENING

            // The date is sent as DateUtils.formatDate of the card's epoch milliseconds, together
            // with the period.
            callBack.onPeriodChanged(
                DateUtils.formatDate(tripCard.date.timeInMillis), period
            )

            // "day" is the 1-based offset of the card's date from today
            AnalyticsManager.getInstance(itemView.context).logEventWithParams(
                "schedule",
                Pair("time", if (tripCard.cardType === CardType.MORNING) "morning" else "evening"),
                Pair("type", "trip"),
                Pair("location", "home"),
                Pair(
                    "day",
                    (Days.daysBetween(
                        DateTime(Calendar.getInstance()),
                        DateTime(tripCard.date)
                    ).days + 1).toString()
                )
            )
        }
    }
}
