/*
 * Switches the screen between a shimmering placeholder while loading and the referral content
 * group once loading ends.
 */
package com.symerex.raye7fen.ui.feature.referfriends

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.facebook.shimmer.ShimmerFrameLayout
import com.symerex.raye7fen.R

class ShimmerStateObserver(private val activity:ReferFriendsActivity):Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (t!!) {
            // The true branch hides the content group, then shows the shimmer container and starts
            // its animation.
            activity.findViewById<Group>(R.id.refer_group).visibility = View.GONE
            activity.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).visibility = View.VISIBLE
            activity.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).startShimmer()
        } else {
            // The shimmer is stopped before it is hidden, and the content group is shown last, the
            // reverse of the loading branch.
            activity.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).stopShimmer()
            activity.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).visibility = View.GONE
            activity.findViewById<Group>(R.id.refer_group).visibility = View.VISIBLE
        }
    }
}
