/*
 * Opens a TripActionDialog for an invited pickup card when the attached view is tapped, and hands
 * it the card, pickup and callbacks.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks
import com.symerex.raye7fen.ui.feature.home.TripActionDialog

internal class AddPassengersClickListener(
    private val holder: InvitedHolder,
    private val card: CardItem,
    private val callBack: HomeCallbacks,
    private val pickup: PickupDetails
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The dialog takes its context from the holder's itemView, and the same fixed type value
        // is passed on every click.
        TripActionDialog(holder.itemView.context, card, type = 3, callBack, pickup).show()
    }
}
