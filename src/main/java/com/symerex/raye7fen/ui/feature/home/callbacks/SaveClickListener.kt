/*
 * Click listener that submits the sheet's current edits through its view model.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import android.view.View

class SaveClickListener(private val sheet: EditTripPickupBottomSheet) : View.OnClickListener {
	override fun onClick(view: View) {
		sheet.viewModel.submit()
	}
}
