/*
 * Reacts to a loading flag from LiveData on behalf of DriverHomeFragment. When the flag is true,
 * it ends the swipe-refresh spinner, stops the shimmer and hides its container.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.symerex.raye7fen.R

internal class DriverHomeLoadingObserver(
    private val fragment: DriverHomeFragment
) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean) {
        // A false value leaves every view as it is.
        if (isLoading) {
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)
                .setRefreshing(false)
            fragment.requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).stopShimmer()
            fragment.requireView().findViewById<FrameLayout>(R.id.shimmerContainer).visibility = View.GONE
        }
    }
}
