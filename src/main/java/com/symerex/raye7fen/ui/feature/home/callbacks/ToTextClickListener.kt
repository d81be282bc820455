/*
 * Click listener that also opens the sheet's place picker with request code 102, which sets the
 * destination.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import android.view.View

class ToTextClickListener(private val sheet: EditTripPickupBottomSheet) : View.OnClickListener {
	override fun onClick(view: View) {
		EditTripPickupBottomSheet.startPlacePicker(sheet, 102)
	}

}
