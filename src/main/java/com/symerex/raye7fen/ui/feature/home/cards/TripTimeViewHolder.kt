/*
 * Binds a trip-time card to an icon and a label, both chosen by the card type.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.CardType

class TripTimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val icon = itemView.findViewById<ImageView>(R.id.iv_time)
    private val label = itemView.findViewById<TextView>(R.id.tv_label)

    fun bind(card: CardItem) {
        // Only CardType.ANOTHER_MORNING_TRIP gets the up-down logo and the morningTrip label.
        // Every other card type shows the trip-home logo and the tripHome label.
        icon.setImageResource(if (card.cardType == CardType.ANOTHER_MORNING_TRIP) R.drawable.ic_updown_logo else R.drawable.ic_trip_home_logo)
        label.setText(if (card.cardType == CardType.ANOTHER_MORNING_TRIP) R.string.morningTrip else R.string.tripHome)
    }
}
