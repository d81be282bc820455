/*
 * Opens or closes the join-community bottom sheet of the home activity each time the observed flag
 * changes, and a true value also swaps HomeFragment into homeContainer.
 */
package com.symerex.raye7fen.ui.feature.home

import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.replaceFragment
import com.symerex.raye7fen.ui.feature.home.community.HomeFragment

class BottomSheetVisibilityObserver
constructor(private val activity: HomeActivity): Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        // The behavior is looked up again on every change, so the sheet view must be in the
        // activity's current layout with a BottomSheetBehavior attached.
        val sheetBehavior = BottomSheetBehavior.from(activity.findViewById<LinearLayout>(R.id.join_community_bottom_sheet))
        if (t == true) {
            // A fresh fragment replaces the container on every true value, before the sheet
            // expands.
            replaceFragment(activity.supportFragmentManager, HomeFragment(),R.id.homeContainer)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

}
