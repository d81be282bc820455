/*
 * Opens the trip time editor from TripActionsDialog as an EditTripPickupBottomSheet. Mode 1 starts
 * a new trip for the card's date and period, and any other mode updates the dialog's existing
 * trip. The actions dialog is dismissed after the sheet is shown.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.edit.EditTripPickup
import com.symerex.raye7fen.edit.EditType
import com.symerex.raye7fen.model.CardType
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.ui.feature.home.callbacks.EditTripPickupBottomSheet

internal class TripEditListener(private val tripOptions: TripActionsDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // mode 1: upcoming card without a trip yet
        if (tripOptions.mode == 1) {
            // Only the card's date and period are known here, and a card that is not MORNING
            // becomes an EVENING trip.
            val pickupTripTime = EditTripPickupBottomSheet.newInstance(
                EditTripPickup(
                    EditType.TRIP, tripOptions.cardItem.date,
                    if (tripOptions.cardItem.cardType == CardType.MORNING) Trip.TripPeriod.MORNING else Trip.TripPeriod.EVENING
                )
            )
            // Requires contex to be an AppCompatActivity, because the sheet is shown through its
            // supportFragmentManager.
            pickupTripTime.show(
                (tripOptions.contex as AppCompatActivity).supportFragmentManager,
                pickupTripTime.tag
            )
        } else {
            // Any mode other than 1 requires a non-null trip whose time DateUtils.getCalendar
            // converts to a non-null Calendar. The trip's period, source and destination are
            // passed along with the trip itself.
            val pickupTripTime = EditTripPickupBottomSheet.newInstance(
                EditTripPickup(
                    EditType.UPDATE_TRIP,
                    DateUtils.getCalendar(tripOptions.trip!!.time)!!,
                    tripOptions.trip.period,
                    tripOptions.trip.source,
                    tripOptions.trip.destination,
                    tripOptions.trip
                )
            )
            pickupTripTime.show(
                (tripOptions.contex as AppCompatActivity).supportFragmentManager,
                pickupTripTime.tag
            )
        }
        tripOptions.dismiss()
    }
}
