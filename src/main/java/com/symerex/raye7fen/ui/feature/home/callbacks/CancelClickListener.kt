/*
 * Click listener that closes the edit-trip bottom sheet it was given.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import android.view.View

class CancelClickListener(private val sheet: EditTripPickupBottomSheet) : View.OnClickListener {
	override fun onClick(view: View) {
		sheet.dismiss()
	}

}
