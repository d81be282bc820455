/*
 * Shows each error the view model emits by passing it to DateUtils.showError, with the sheet's
 * feedbackLayout as the target view.
 */
package com.symerex.raye7fen.ui.feature.home.dialog

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils

class ErrorObserver(private val sheet: FeedbackSheet) : Observer<Throwable>{
    override fun onChanged(t: Throwable) {
        DateUtils.showError(
            sheet.requireView().findViewById<ConstraintLayout>(R.id.feedbackLayout),
            t,
            null
        )
    }
}
