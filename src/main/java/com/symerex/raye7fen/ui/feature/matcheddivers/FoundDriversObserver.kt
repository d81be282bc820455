/*
 * Updates the bottom sheet when a drivers result arrives. It shows the action button and expands
 * the sheet, then switches between the found and not-found views. An empty list relabels the
 * button to edit the pickup. A non-empty list marks the screen editable, relabels the button to
 * notify, and hands the drivers to the activity for listing.
 */
package com.symerex.raye7fen.ui.feature.matcheddivers

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.symerex.raye7fen.R
import com.symerex.raye7fen.matching.MatchedDrivers

class FoundDriversObserver(private val activity: MatchedDriversActivity) : Observer<MatchedDrivers> {
    override fun onChanged(drivers: MatchedDrivers?) {
        activity.findViewById<Button>(R.id.great_btn).visibility = View.VISIBLE
        BottomSheetBehavior.from(activity.findViewById<LinearLayout>(R.id.driverTripViewedByOwnerBottomSheet)).state = BottomSheetBehavior.STATE_EXPANDED

        // A null result or a null list throws here.
        if (drivers!!.matchedDrivers!!.isEmpty()) {
            activity.findViewById<Group>(R.id.found).visibility = View.GONE
            activity.findViewById<ConstraintLayout>(R.id.notFound).visibility = View.VISIBLE
            activity.findViewById<Button>(R.id.great_btn).setText(R.string.matched_drivers_edit_pickup)
        } else {
            activity.editable = true
            activity.findViewById<Group>(R.id.found).visibility = View.VISIBLE
            activity.findViewById<ConstraintLayout>(R.id.notFound).visibility = View.GONE
            activity.findViewById<Button>(R.id.great_btn).setText(R.string.matched_drivers_notify)

            activity.showDrivers(drivers.matchedDrivers!!)
        }
    }
}
