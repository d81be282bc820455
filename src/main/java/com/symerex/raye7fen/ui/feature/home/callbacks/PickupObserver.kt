/*
 * Reacts to each PickupHolder, either by opening a PickupDialog and logging a "schedule" analytics
 * event, or by handing the pickup back for removal. The branch depends on the fragment's EditType.
 * A cancel listener links the dialog back to the view model through PickupDialogCancelListener.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import android.app.Dialog
import androidx.lifecycle.Observer
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.edit.EditType
import com.symerex.raye7fen.model.pickup.PickupHolder
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.ui.feature.home.PickupDialog
import org.joda.time.DateTime
import org.joda.time.Days
import java.util.Calendar

class PickupObserver(val fragment: EditTripPickupBottomSheet) : Observer<PickupHolder> {
    override fun onChanged(pickupHolder: PickupHolder) {
        // In UPDATE_PICKUP mode no dialog is shown, and the pickup goes straight to
        // onPickupRemoved in the else branch.
        if (fragment.type != EditType.UPDATE_PICKUP) {
            val dialog: Dialog = PickupDialog(
                fragment.activity!!,
                pickupHolder.pickup, fragment
            )
            // The listener gets this observer, not the fragment, and reads the fragment through
            // the public fragment property.
            dialog.setOnCancelListener(PickupDialogCancelListener(this))
            dialog.show()
            val analyticsManager: AnalyticsManager =
                AnalyticsManager.getInstance(fragment.requireContext())
            val time =
                if (pickupHolder.pickup.shift == Trip.TripPeriod.MORNING) "morning" else "evening"
            val now = DateTime(Calendar.getInstance())
            val pickupDate = DateTime(DateUtils.toCalendar(pickupHolder.pickup.time))
            // daysBetween counts only whole days, so with now at 10:00 a pickup at 09:00 the next
            // day gives 0 and is logged as "1", and one at 11:00 gives 1 and is logged as "2".
            val days = Days.daysBetween(now, pickupDate)
            val days2String = (days.days + 1).toString()
            analyticsManager.logEventWithParams(
                "schedule",
                Pair("time", time),
                Pair("type", "pickup"),
                Pair("location", "edit_pickup_setting"),
                Pair("day", days2String)
            )
        } else {
            // In UPDATE_PICKUP mode there is no dialog and no analytics event.
            fragment.onPickupRemoved(pickupHolder.pickup)
        }
    }

}
