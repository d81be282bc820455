package com.symerex.raye7fen.ui.feature.home

import android.view.View
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.symerex.raye7fen.R

/**
 * Only true is acted on, and false is ignored. It stops the pull-to-refresh spinner, calls stopShimmer() on
 * the shimmer container and hides that container.
 */
internal class LoadingStateObserver(private val fragment: HomeFragment) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing =
                false
            fragment.requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer)
                .stopShimmer()
            fragment.requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer)
                .visibility = View.GONE
        }
    }

}
