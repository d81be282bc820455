/*
 * Closes the PurchaseDialog on click without calling its listener.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import android.view.View

class DismissButtonListener(private val dialog: PurchaseDialog): View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
