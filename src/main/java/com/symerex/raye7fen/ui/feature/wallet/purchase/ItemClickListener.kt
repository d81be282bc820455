/*
 * Forwards a tap on a payment option row to the adapter's selectItem for its position.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import android.view.View

class ItemClickListener(

    private val adapter: PaymentOptionAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectItem(position)
    }

}
