/*
 * Opens TripActionDialog for the menu on an active-trip card. EmptyCardMenuClickListener passes 1
 * and a possibly null pickup; this listener passes 3 and a pickup that is always present.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks
import com.symerex.raye7fen.ui.feature.home.TripActionDialog

internal class TripMenuClickListener(private val holder: ActiveTripViewHolder, private val card: CardItem, private val callBack: HomeCallbacks, private val pick: PickupDetails) : View.OnClickListener {
    override fun onClick(view: View?) {
        TripActionDialog(holder.itemView.context, card, 3, callBack,pick).show()
    }
}
