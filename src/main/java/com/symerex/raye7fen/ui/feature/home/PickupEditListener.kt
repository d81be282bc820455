/*
 * Opens the pickup time editor from TripActionDialog as an EditTripPickupBottomSheet. The dialog's
 * type decides the mode: type 1 creates a new pickup, and any other type updates the existing one.
 * The dialog is dismissed after the sheet is shown.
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

internal class PickupEditListener(private val dialog: TripActionDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // type 1: upcoming card without a pickup yet
        if (dialog.type == 1) {
            // Only the card's date and period are known for a new pickup, and any card type other
            // than MORNING maps to the EVENING period.
            val pickupTripTime = EditTripPickupBottomSheet.newInstance(
                    EditTripPickup(
                            EditType.PICKUP,
                            dialog.cardItem.date,
                            if (dialog.cardItem.cardType == CardType.MORNING) Trip.TripPeriod.MORNING else Trip.TripPeriod.EVENING
                    )
            )
            // The cast requires contex to be an AppCompatActivity, because the sheet is added
            // through its supportFragmentManager.
            pickupTripTime.show((dialog.contex as AppCompatActivity).supportFragmentManager, pickupTripTime.tag)
        } else {
            // This branch requires a non-null pickup whose time DateUtils.getCalendar turns into a
            // non-null Calendar. The pickup's shift, source, destination and the pickup itself are
            // handed to the sheet.
            val pickupTime = EditTripPickupBottomSheet.newInstance(
                    EditTripPickup(
                            EditType.UPDATE_PICKUP, DateUtils.getCalendar(dialog.pickup!!.time)!!,
                            dialog.pickup.shift, dialog.pickup.source, dialog.pickup.destination,
                            pickup = dialog.pickup
                    )
            )
            pickupTime.show((dialog.contex as AppCompatActivity).supportFragmentManager, pickupTime.tag)
        }
        dialog.dismiss()
    }
}
