/*
 * Handles taps on the start-trip label. A selected label sends the trip to onTripAccepted, and an
 * unselected one shows the toast_long_press toast.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import android.widget.Toast
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks

internal class PassengerSelectClickListener(
    private val holder: TripViewHolder,
    private val callBack: HomeCallbacks,
    private val trip: Trip
) : View.OnClickListener {
    override fun onClick(v: View) {
        // TripViewHolder marks the label selected when the trip has started or has any passenger,
        // so a tap on an empty trip only shows the toast.
        if (v.isSelected) {
            callBack.onTripAccepted(trip)
        } else {
            Toast.makeText(
                holder.itemView.context,
                R.string.toast_long_press,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
