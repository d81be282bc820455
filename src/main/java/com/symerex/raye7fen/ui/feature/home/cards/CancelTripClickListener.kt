/*
 * Shows the cancel variant of TripActionsDialog when a trip card's menu is tapped. TripViewHolder
 * installs this listener instead of the unschedule one when the trip has an accepted passenger.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks
import com.symerex.raye7fen.ui.feature.home.TripActionsDialog

internal class CancelTripClickListener(
    private val holder: TripViewHolder,
    private val card: CardItem,
    private val trip: Trip,
    private val callBack: HomeCallbacks
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A new dialog is built on each click, so it always gets the card and trip captured at
        // bind time.
        TripActionsDialog(
            holder.itemView.context,
            card,
            trip,
            mode = 2,
            callBack = callBack,
            type = TripActionsDialog.TripActionType.CANCEL
        ).show()
    }
}
