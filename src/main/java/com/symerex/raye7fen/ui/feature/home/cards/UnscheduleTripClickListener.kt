/*
 * Shows the unschedule variant of TripActionsDialog when a trip card's menu is tapped.
 * TripViewHolder uses this listener when the trip has no accepted passenger.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks
import com.symerex.raye7fen.ui.feature.home.TripActionsDialog

internal class UnscheduleTripClickListener(
    private val holder: TripViewHolder,
    private val card: CardItem,
    private val trip: Trip,
    private val callBack: HomeCallbacks
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The arguments match the cancel listener, the mode value included, and only the action
        // type differs.
        TripActionsDialog(
            holder.itemView.context,
            card,
            trip,
            mode = 2,
            callBack = callBack,
            type = TripActionsDialog.TripActionType.UNSCHEDULE
        ).show()
    }
}
