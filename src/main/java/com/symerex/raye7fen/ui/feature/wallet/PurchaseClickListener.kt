/*
 * Opens the points purchase screen; it is bound to the tv_purchase_points view.
 */
package com.symerex.raye7fen.ui.feature.wallet

import android.view.View

class PurchaseClickListener(private val activity: WalletActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.openPurchase()
    }
}
