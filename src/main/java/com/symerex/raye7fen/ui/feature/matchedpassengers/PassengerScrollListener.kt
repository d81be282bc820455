/*
 * Snaps the passenger list to a chosen item when a scroll comes to rest and updates the map
 * selection to match. The shared isLoading flag tells user scrolls apart from the snap that this
 * listener starts itself.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.matching.PassengerItemType
import kotlin.jvm.internal.Ref

class PassengerScrollListener internal constructor(private val mActivity: MatchedPassengersActivity,
                              private val layoutManager: LinearLayoutManager,
                              private val isLoading: Ref.BooleanRef) : RecyclerView.OnScrollListener()
{
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
    {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
        {
            var first = layoutManager.findFirstVisibleItemPosition()
            // isLoading is set just before the snap. The idle event that ends the snap therefore
            // lands in the else branch and only clears the flag, instead of snapping again.
            if (!isLoading.element && first > 0)
            {
                if (first == mActivity.mSelectedPosition)
                {
                    // Example: with 4 items and item 3 already selected at the top, first becomes
                    // 4 and is capped back to 3.
                    val maxIndex = mActivity.mPassengers.size - 1
                    first += 1
                    // Keep the index within the list
                    mActivity.mSelectedPosition = first.coerceAtMost(maxIndex)
                }
                else mActivity.mSelectedPosition = first

                val smoothScroller = TopSmoothScroller(this, mActivity)
                smoothScroller.targetPosition = mActivity.mSelectedPosition
                // Only PASSENGER items update the selection, and each such item must carry a
                // non-null passenger.
                if (mActivity.mPassengers[mActivity.mSelectedPosition].type == PassengerItemType.PASSENGER)
                    mActivity.mViewModel.updateSelection(mActivity.mSelectedPosition,
                        mActivity
                            .mPassengers.filter { passenger ->
                                passenger.type == PassengerItemType.PASSENGER
                            }
                            .map { it.passenger!! }
                    )
                isLoading.element = true
                layoutManager.startSmoothScroll(smoothScroller)
            }
            else isLoading.element = false
        }
    }
}
