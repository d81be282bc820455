/*
 * Forwards a row click to PaymentOptionsAdapter.selectItem with the position captured when the row
 * was bound.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem

import android.view.View

internal class OptionClickListener(private val adapter: PaymentOptionsAdapter,
                          private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.selectItem(
                position)
    }
}
