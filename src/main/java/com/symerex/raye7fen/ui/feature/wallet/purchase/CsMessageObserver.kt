/*
 * Opens a CS_MSG purchase dialog on every posted value, with the fragment as listener. The
 * fragment must be attached to an activity.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import androidx.lifecycle.Observer

class CsMessageObserver(private val fragment: PackagePurchaseFragment): Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        PurchaseDialog(fragment.activity!!, PurchaseDialog.DialogType.CS_MSG, fragment).show()
    }
}
