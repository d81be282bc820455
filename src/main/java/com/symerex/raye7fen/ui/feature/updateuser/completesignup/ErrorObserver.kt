/*
 * Passes each Throwable from the view model's error event to DateUtils.showError, together with
 * the activity's mainLayout view and null as the third argument.
 */
package com.symerex.raye7fen.ui.feature.updateuser.completesignup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils

/**
 * Handle showing the errors reported by the view model
 */
internal class ErrorObserver(private val activity: CompleteUserDataActivity): Observer<Throwable> {

    override fun onChanged(e: Throwable?) {
            DateUtils.showError(activity.findViewById<ConstraintLayout>(R.id.mainLayout), e, null)
    }
}
