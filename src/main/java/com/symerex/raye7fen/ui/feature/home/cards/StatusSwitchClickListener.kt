/*
 * Reports a change of the day-status switch to onAlertChanged, keyed by the day setting's id.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.request.DayStatus
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks

internal class StatusSwitchClickListener(
    private val holder: DateTimeViewHolder,
    private val callBack: HomeCallbacks,
    private val card: CardItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        val id = card.daySetting!!.id
        // A Switch toggles before its click listener runs, so isChecked already holds the new
        // state: checked sends ON and unchecked sends OFF.
        callBack.onAlertChanged(id, if (holder.statusSwitch.isChecked) DayStatus.ON else DayStatus.OFF)
    }
}
