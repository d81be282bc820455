/*
 * Switches between the shimmer placeholder and the profile while a request runs. True hides the
 * profile scroll view and starts the shimmer. False stops and hides the shimmer but does not touch
 * the scroll view, because ProfileObserver shows it once a profile arrives.
 */
package com.symerex.raye7fen.ui.feature.profile

import android.view.View
import androidx.lifecycle.Observer
import com.facebook.shimmer.ShimmerFrameLayout
import com.symerex.raye7fen.R
import android.widget.ScrollView

internal class LoadingObserver(private val activity: ProfileActivity) : Observer<Boolean> {

    override fun onChanged(loading: Boolean?) {
        // A null value throws at the !! assertion.
        if (loading!!) {
            activity.findViewById<ScrollView>(R.id.profile_view).visibility = View.GONE
            activity.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer)
                .visibility = View.VISIBLE
            activity.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).startShimmer()
        } else {
            activity.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).stopShimmer()
            activity.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer)
                .visibility = View.GONE
        }
    }

}
