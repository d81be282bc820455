/*
 * Click listener that also opens the sheet's trip-time dialog to change the date.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import android.view.View

class TimeTitleClickListener(private val sheet: EditTripPickupBottomSheet) : View.OnClickListener {
	override fun onClick(view: View) {
		EditTripPickupBottomSheet.showDate(sheet)
	}

}
