/*
 * Shows each message from the errorMessage stream in a MessageDialog attached to the activity,
 * then closes the promo dialog.
 */
package com.symerex.raye7fen.ui.feature.wallet

import androidx.lifecycle.Observer
import com.symerex.raye7fen.ui.popups.MessageDialog

class PromoMessageObserver(private val dialogFragment: PromoCodeDialogFragment) : Observer<String> {
    override fun onChanged(s: String) {
        MessageDialog(dialogFragment.activity!!, s).show()
        dialogFragment.dismiss()
    }
}
