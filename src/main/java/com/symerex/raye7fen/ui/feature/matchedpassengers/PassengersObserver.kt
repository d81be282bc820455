/*
 * Shows the bottom sheet and, for each new list of matched items, chooses between the empty state
 * and the passenger list.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.symerex.raye7fen.R
import com.symerex.raye7fen.matching.MatchedPassengerItem
import com.symerex.raye7fen.matching.PassengerItemType

internal class PassengersObserver(private val mActivity: MatchedPassengersActivity):
		Observer<List<MatchedPassengerItem>>
{
	override fun onChanged(passengers: List<MatchedPassengerItem>)
	{
		updatePassengersView(passengers)
	}


	fun updatePassengersView(passengers: List<MatchedPassengerItem>)
	{
		val bottomSheet: LinearLayout =
			mActivity.findViewById(R.id.matched_passengers_bottom_sheet)
		bottomSheet.visibility = View.VISIBLE
		// The empty state is shown only when the new list has no PASSENGER items and the activity
		// holds none yet. Otherwise even a list without passengers replaces the one on screen.
		if (passengers.none { it.type == PassengerItemType.PASSENGER })
		{
			if (mActivity.mPassengers.isNullOrEmpty())
			{
				mActivity.findViewById<Group>(R.id.find_state).visibility = View.GONE
				mActivity.findViewById<Group>(R.id.empty_state).visibility = View.VISIBLE
				mActivity.findViewById<Button>(R.id.btn_edit_trip).visibility = View.VISIBLE
				val mBehavior = BottomSheetBehavior.from(
					mActivity
						.findViewById<LinearLayout>(R.id.matched_passengers_bottom_sheet)
				)
				// The sheet is left expanded so that the empty message and the edit-trip button
				// are in view.
				mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
				return
			}
		}
		mActivity.findViewById<Group>(R.id.find_state).visibility = View.VISIBLE
		mActivity.findViewById<Group>(R.id.empty_state).visibility = View.GONE
		mActivity.findViewById<Button>(R.id.btn_edit_trip).visibility = View.GONE
		// The list is set up from the new items before the selected count is refreshed.
		mActivity.initPassengerList(passengers)
		mActivity.refreshSelectedCount()
	}

}
