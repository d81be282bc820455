/*
 * Shows each emitted message in an action dialog whose purchase button opens the purchase screen
 * through InvitationBalanceListener. The fragment must be attached, since its activity is
 * force-unwrapped.
 */
package com.symerex.raye7fen.ui.feature.home

import androidx.lifecycle.Observer

import com.symerex.raye7fen.R
import com.symerex.raye7fen.ui.popups.ActionDialog

internal class InvitationPurchaseObserver(val fragment: HomeFragment): Observer<String> {
    override fun onChanged(throwable: String) {
        ActionDialog(fragment.activity!!,
            throwable,
            fragment.getString(R.string.purchase),
            InvitationBalanceListener(this))
            .show()
    }
}
