/*
 * Dismisses the given RedeemDialog on click without notifying its listener.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem

import android.view.View

internal class CancelClickListener(private val dialog: RedeemDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
