/*
 * Shows each message from the toastMessage stream as the promo dialog's inline error text, null
 * included.
 */
package com.symerex.raye7fen.ui.feature.wallet

import androidx.lifecycle.Observer

class PromoErrorTextObserver(private val dialogFragment: PromoCodeDialogFragment) : Observer<String> {
    override fun onChanged(s: String?) {
        dialogFragment.setErrorText(s)
    }
}
