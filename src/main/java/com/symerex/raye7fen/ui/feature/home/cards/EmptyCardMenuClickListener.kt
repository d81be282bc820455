/*
 * Opens TripActionDialog for the menu icon on a PickupEmptyCardHolder card. The pickup may be null
 * here, because the holder passes card.pickupItem unchecked. The dialog receives the constant 1,
 * where TripMenuClickListener passes 3.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks
import com.symerex.raye7fen.ui.feature.home.TripActionDialog

internal class EmptyCardMenuClickListener(private val holder: PickupEmptyCardHolder, private val card: CardItem, private val callBack: HomeCallbacks, private val pick: PickupDetails?) : View.OnClickListener {
    override fun onClick(view: View?) {
        TripActionDialog(holder.itemView.context, card, 1, callBack,pick).show()
    }
}
