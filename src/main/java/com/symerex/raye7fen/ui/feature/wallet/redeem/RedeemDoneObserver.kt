/*
 * Shows a REDEEM_DONE dialog with each emitted message, using the fragment as listener; a null
 * emission throws at message!!.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem

import androidx.lifecycle.Observer

internal class RedeemDoneObserver(private val fragment : RedeemFragment) :
        Observer<String> {
    override fun onChanged(message: String?) {
        RedeemDialog(fragment.activity!!,
                     RedeemDialog.DialogType.REDEEM_DONE, fragment, message!!).show()
    }
}
