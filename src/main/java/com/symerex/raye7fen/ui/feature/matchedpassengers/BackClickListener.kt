/*
 * Treats a click as a back press on the matched-passengers activity.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import android.view.View

internal class BackClickListener(private val mActivity: MatchedPassengersActivity) :
		View.OnClickListener
{
	override fun onClick(view: View)
	{
		mActivity.onBackPressed()
	}

}
