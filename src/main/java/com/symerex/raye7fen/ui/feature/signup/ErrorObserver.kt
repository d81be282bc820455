/*
 * Shows each error from the view model through DateUtils.showError, placed on the activity's
 * mainLayout view; a null throwable is passed on as is.
 */
package com.symerex.raye7fen.ui.feature.signup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils

internal class ErrorObserver(private val activity: SignupActivity) : Observer<Throwable>{

    override fun onChanged(t: Throwable?) {
        val root: ConstraintLayout = activity.findViewById(R.id.mainLayout)
        DateUtils.showError(root, t, null)
    }
}
