/*
 * Shows each Throwable this observer receives as an error through DateUtils.showError, anchored to
 * the edit_settings_layout view of the bottom sheet.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils

class ErrorObserver(private val fragment: EditTripPickupBottomSheet) : Observer<Throwable> {
    override fun onChanged(throwable: Throwable) {
        // requireView throws if the fragment has no view, so this observer must only get values
        // while the view exists.
        DateUtils.showError(
            fragment.requireView().findViewById<ConstraintLayout>(R.id.edit_settings_layout),
            throwable,
            null
        )
    }

}
