/*
 * Opens the points purchase screen from the wallet's purchase button.
 */
package com.symerex.raye7fen.ui.feature.wallet

import android.view.View

class PurchaseButtonClickListener(private val activity: WalletActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.openPurchase()
    }
}
