/*
 * Forwards a tap on a payment option's radio button to the adapter's selectItem.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import android.view.View

class RadioClickListener(

    private val adapter: PaymentOptionAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectItem(position)
    }

}
