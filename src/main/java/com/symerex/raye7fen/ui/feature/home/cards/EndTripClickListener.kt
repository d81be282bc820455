/*
 * Passes the trip to HomeCallbacks.onTripEdited on tap. TripViewHolder attaches this listener to
 * the end-trip button, which it shows only for started trips.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks

internal class EndTripClickListener(
    private val callBack: HomeCallbacks,
    private val trip: Trip
) : View.OnClickListener {
    override fun onClick(v: View) {
        callBack.onTripEdited(trip)
    }
}
