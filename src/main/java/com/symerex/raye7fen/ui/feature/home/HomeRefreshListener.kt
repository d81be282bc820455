/*
 * Turns a swipe-to-refresh gesture into fragment.setLoading(true), the same call
 * RefreshClickListener makes.
 */
package com.symerex.raye7fen.ui.feature.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class HomeRefreshListener(private val fragment: DriverHomeFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.setLoading(true)
    }
}
