/*
 * Forwards the bound position of a load-more or show-more row to the listener's load-more
 * callback.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import android.view.View

class LoadMoreClickListener(
    private val adapter: PassengersAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.onLoadMore(position)
    }
}
