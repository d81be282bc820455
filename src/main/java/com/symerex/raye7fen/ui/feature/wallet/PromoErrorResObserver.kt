/*
 * Turns a string resource id from the view model into text through the host activity's resources
 * and shows it as the dialog's inline error.
 */
package com.symerex.raye7fen.ui.feature.wallet

import androidx.lifecycle.Observer

class PromoErrorResObserver(private val dialogFragment: PromoCodeDialogFragment) : Observer<Int> {
    override fun onChanged(resId: Int) {
        val activity = dialogFragment.activity!!
        dialogFragment.setErrorText(activity.resources.getString(resId))
    }
}
