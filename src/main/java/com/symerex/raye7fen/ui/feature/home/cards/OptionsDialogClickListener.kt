/*
 * Shows a TripActionDialog for a pending trip card when its menu icon is tapped. It hands over the
 * card, the trip, the HomeCallbacks and the literal 2.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks
import com.symerex.raye7fen.ui.feature.home.TripActionDialog

internal class OptionsDialogClickListener(
    private val holder: PendingTripViewHolder,
    private val card: CardItem,
    private val callBack: HomeCallbacks,
    private val trip: PickupDetails
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A new dialog is built on each tap from the holder's current context.
        TripActionDialog(
            holder.itemView.context,
            card,
            2,
            callBack,
            trip
        ).show()
    }
}
