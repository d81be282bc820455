package com.symerex.raye7fen.ui.feature.matchedpassengers

import android.view.View
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.edit.EditTripPickup
import com.symerex.raye7fen.edit.EditType
import com.symerex.raye7fen.ui.feature.home.callbacks.EditTripPickupBottomSheet

internal class EditTripClickListener(private val mActivity: MatchedPassengersActivity) : View.OnClickListener {
	override fun onClick(view: View) {
		val currentTrip = mActivity.trip
		val calendar = DateUtils.getCalendar(currentTrip.matchingTime)
		// Throws if getCalendar returns null. The sheet opens as an update edit, seeded
		// with the current trip's type, endpoints and the trip itself.
		val editTripPickup = EditTripPickup(EditType.UPDATE_TRIP, calendar!!, currentTrip.tripType,
				currentTrip.source, currentTrip.destination, currentTrip)
		val bottomSheetDialog = EditTripPickupBottomSheet.newInstance(editTripPickup)
		bottomSheetDialog.show(mActivity.supportFragmentManager, bottomSheetDialog.tag)
	}
}
