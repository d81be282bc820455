/*
 * Shows an action dialog with each observed message. It wires the turn-all-days-on and not-now
 * buttons to listeners that receive this observer in order to reach its activity.
 */
package com.symerex.raye7fen.ui.feature.home

import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.ui.popups.ActionDialog

class TurnAllDaysOnPromptObserver(val activity: HomeActivity) : Observer<String> {

    override fun onChanged(message: String) {
        ActionDialog(activity, message, activity.getString(R.string.turn_all_days_on),
                TurnAllDaysOnClickListener(this), activity.getString(R.string.not_now),
                CancelTurnAllDaysOnClickListener(this)).show()
    }
}
