/*
 * Passes a row click to the adapter's selectPosition, using the position captured when the row was
 * bound.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import android.view.View

class PackageClickListener(private val adapter: PackageAdapter, private val position: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.selectPosition(position)
    }
}
