/*
 * Flips the bottom sheet between expanded and collapsed on each click. Any other state, such as
 * dragging, settling or hidden, matches neither branch, so a click then does nothing.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetToggleListener(private val mBottomSheetBehavior: BottomSheetBehavior<LinearLayout>) :
		View.OnClickListener
{
	override fun onClick(view: View)
	{
		if (mBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
			mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
		else if (mBottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED)
			mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
	}

}
