package com.symerex.raye7fen.ui.feature.home

import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.ui.popups.ActionDialog

// Observes LiveData and displays result messages in a dialog
class ResultMessageObserver(
        private val activity: HomeActivity) : Observer<Pair<String, String>> {

    // Shows the result when LiveData value changes
    override fun onChanged(h: Pair<String, String>) {
        // The first value of the pair is the message and the second is the image URL. The button
        // always reads OK.
        ActionDialog(activity, h.first, activity.getString(R.string.ok), imageUrl = h.second).show()
    }
}
