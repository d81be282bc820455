/*
 * Forwards a tap to the holder's openScheduleAction with the card and callbacks captured at
 * construction, so the holder decides what opens.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks

internal class StaticActionClickListener(
    private val holder: TripCardViewHolder,
    private val card: CardItem,
    private val callBack: HomeCallbacks
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.openScheduleAction(card, callBack)
    }
}
