package com.symerex.raye7fen.ui.feature.matchedpassengers

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that snaps its target item to the start of the list.
 */
class ActivitySmoothScroller internal constructor(private val matchedPassengersActivity: MatchedPassengersActivity,
                             context: Context?) : LinearSmoothScroller(context) {
    /**
     * Snaps the target item to the start in the same way as TopSmoothScroller, aligning its top
     * with the list's top edge.
     */
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
