/*
 * Opens a new promo code dialog on the wallet screen; it is bound to a different view than
 * PromoDialogButtonClickListener.
 */
package com.symerex.raye7fen.ui.feature.wallet

import android.view.View

class PromoDialogClickListener(private val activity: WalletActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showPromoDialog()
    }
}
