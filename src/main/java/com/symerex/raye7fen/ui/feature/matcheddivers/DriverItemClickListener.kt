/*
 * Sends a row click to the adapter's listener with the position captured at bind time.
 */
package com.symerex.raye7fen.ui.feature.matcheddivers

import android.view.View

class DriverItemClickListener(private val adapter: MatchedDriversAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.onItemClick(position)
    }
}
