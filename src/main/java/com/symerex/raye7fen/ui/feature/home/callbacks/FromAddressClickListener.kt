/*
 * Click listener that opens the sheet's place picker with request code 101, which sets the source.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import android.view.View

class FromAddressClickListener(private val sheet: EditTripPickupBottomSheet) : View.OnClickListener {
	override fun onClick(view: View) {
		EditTripPickupBottomSheet.startPlacePicker(sheet, 101)
	}

}
