/*
 * Used by PassengerScrollListener. SNAP_TO_START makes a vertical smooth scroll end with the
 * target item's top edge at the list's top.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller internal constructor(private val recyclerListener: PassengerScrollListener,
                        context: Context?) : LinearSmoothScroller(context)
{
    override fun getVerticalSnapPreference(): Int
    {
        return SNAP_TO_START
    }
}
