/*
 * Shows each emitted message as a long toast over the matched-passengers activity.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import android.widget.Toast
import androidx.lifecycle.Observer

internal class ToastObserver(val mActivity: MatchedPassengersActivity) : Observer<String> {
	override fun onChanged(message: String) {
		Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show()
	}
}
