/*
 * Pull-to-refresh handler whose only action is calling setLoading(true) on the owning
 * HomeFragment.
 */
package com.symerex.raye7fen.ui.feature.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshListener ( private val owner: HomeFragment): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.setLoading(true)
    }
}
