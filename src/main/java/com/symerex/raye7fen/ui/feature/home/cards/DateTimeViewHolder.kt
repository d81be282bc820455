/*
 * Binds a day header card. It shows the header label, shows the divider only for enabled headers,
 * and sets a status switch from the day's DayStatus. Taps on the switch go to
 * StatusSwitchClickListener, which reads the switch back through statusSwitch, so that field is
 * internal.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.request.DayStatus
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks

class DateTimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val dateTime = itemView.findViewById<TextView>(R.id.tv_dateTime)
    private val divider = itemView.findViewById<View>(R.id.line)
    internal val statusSwitch = itemView.findViewById<Switch>(R.id.status_switch)

    fun bind(card: CardItem, callBack: HomeCallbacks) {
        // Both header and daySetting must be non-null, and a card without either throws
        // NullPointerException here.
        val header = card.header!!
        dateTime.text = header.label
        if (header.isEnabled) {
            divider.visibility = View.VISIBLE
        } else {
            divider.visibility = View.GONE
        }
        // This resets the switch to visible on every bind, because a recycled holder may still be
        // GONE from a MATCHED day.
        statusSwitch.visibility = View.VISIBLE
        when (card.daySetting!!.dayStatus) {
            DayStatus.ON -> {
                statusSwitch.isChecked = true
            }
            DayStatus.OFF -> {
                statusSwitch.isChecked = false
            }
            DayStatus.MATCHED -> {
                statusSwitch.visibility = View.GONE
            }
            else -> Unit
        }
        statusSwitch.setOnClickListener(StatusSwitchClickListener(this, callBack, card))
    }
}
