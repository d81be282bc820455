/*
 * Opens a TripActionsDialog in UNSCHEDULE mode when tapped, passing the card, the ride type, the
 * literal 1 and the HomeCallbacks.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks
import com.symerex.raye7fen.ui.feature.home.TripActionsDialog

internal class UnscheduleClickListener(
    private val holder: TripCardViewHolder,
    private val card: CardItem,
    private val rideType: Trip?,
    private val callBack: HomeCallbacks
) : View.OnClickListener {
    override fun onClick(v: View) {
        TripActionsDialog(
            holder.itemView.context,
            card,
            rideType,
            1,
            callBack,
            TripActionsDialog.TripActionType.UNSCHEDULE
        ).show()
    }
}
