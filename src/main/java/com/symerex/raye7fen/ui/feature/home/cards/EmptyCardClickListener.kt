/*
 * Forwards a click on the empty card's pickup button to PickupEmptyCardHolder.onCardClick, which
 * chooses between editing the time and scheduling the slot.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks

internal class EmptyCardClickListener(private val holder: PickupEmptyCardHolder,private val card: CardItem,private val callBack: HomeCallbacks) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.onCardClick(card,callBack)
    }
}
