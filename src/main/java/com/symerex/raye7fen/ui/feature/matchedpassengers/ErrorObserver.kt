/*
 * Shows each emitted error through DateUtils.showError, anchored on the activity's mainLayout
 * coordinator. The throwable may arrive null, and the last argument is null.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils

internal class ErrorObserver(private val mActivity: MatchedPassengersActivity) : Observer<Throwable> {

	override fun onChanged(throwable: Throwable?) {
		DateUtils.showError(mActivity.findViewById<CoordinatorLayout>(R.id.mainLayout), throwable, null)
	}
}
