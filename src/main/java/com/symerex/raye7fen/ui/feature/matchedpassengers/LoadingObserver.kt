/*
 * Shows the activity's progress dialog while loading is true and dismisses it when loading is
 * false.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import androidx.lifecycle.Observer

internal class LoadingObserver(private val mActivity: MatchedPassengersActivity) : Observer<Boolean> {
	override fun onChanged(loading: Boolean) {
		if (loading)
			mActivity.progressDialog.show()
		else
			mActivity.progressDialog.dismiss()
	}
}
