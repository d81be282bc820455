/*
 * For each StartTripPoints value the observed LiveData emits, builds and shows a new PointsDialog
 * for the fragment, with a DialogCancelListener built from this observer.
 */
package com.symerex.raye7fen.ui.feature.home

import androidx.lifecycle.Observer
import com.symerex.raye7fen.model.schedule.StartTripPoints

internal class HomeStatusObserver(val fragment: DriverHomeFragment) :
    Observer<StartTripPoints> {

    override fun onChanged(status: StartTripPoints) {
        val dialog = PointsDialog(fragment.context, status, fragment)
        dialog.setOnCancelListener(DialogCancelListener(this))
        dialog.show()
    }
}
