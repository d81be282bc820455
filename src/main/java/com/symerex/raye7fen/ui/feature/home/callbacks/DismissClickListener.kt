package com.symerex.raye7fen.ui.feature.home.callbacks

import android.view.View

/**
 * Simple listener to dismiss the dialog.
 *
 * @param dialog TipDialog - the dialog to dismiss
 */
class DismissClickListener(private val dialog: TipDialog) : View.OnClickListener {

	/**
	 * Dismiss the dialog
	 *
	 * @param view View
	 */
	override fun onClick(view: View) {
		// Bound to TipDialog only; closing reports nothing back.
		dialog.dismiss()
	}
}
