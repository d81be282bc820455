/*
 * Opens a new promo code dialog on the wallet screen when this button is tapped.
 */
package com.symerex.raye7fen.ui.feature.wallet

import android.view.View

class PromoDialogButtonClickListener(private val activity: WalletActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showPromoDialog()
    }
}
