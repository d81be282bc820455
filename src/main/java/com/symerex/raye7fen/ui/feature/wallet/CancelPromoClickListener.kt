/*
 * Click handler that closes the promo code dialog without sending anything to the view model.
 */
package com.symerex.raye7fen.ui.feature.wallet

import android.view.View

class CancelPromoClickListener(private val dialogFragment: PromoCodeDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        dialogFragment.dismiss()
    }
}
