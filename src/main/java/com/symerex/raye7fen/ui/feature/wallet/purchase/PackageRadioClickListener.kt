/*
 * Forwards a tap on a package radio button to the adapter's selectPosition for its position.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import android.view.View

class PackageRadioClickListener(

    private val adapter: PackageAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectPosition(position)
    }

}
