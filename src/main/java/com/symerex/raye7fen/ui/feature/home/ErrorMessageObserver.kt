package com.symerex.raye7fen.ui.feature.home

import androidx.lifecycle.Observer

// Observes LiveData and displays error messages in a dialog
class ErrorMessageObserver(
        private val activity: HomeActivity) : Observer<String> {

    // Shows the error message when LiveData value changes
    override fun onChanged(t: String) {
        // Every emitted message opens its own dialog. Earlier dialogs are not dismissed here.
        ErrorDialog(activity, t).show()
    }
}
