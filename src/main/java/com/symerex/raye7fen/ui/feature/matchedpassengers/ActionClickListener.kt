/*
 * Forwards each click to the activity's onHelpClicked and passes along the clicked view.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import android.view.View

internal class ActionClickListener(private val mActivity: MatchedPassengersActivity) : View.OnClickListener {
	override fun onClick(view: View) {
		mActivity.onHelpClicked(view)
	}
}
