/*
 * Shows each error on the tab login screen by passing its mainLayout view and the throwable to
 * DateUtils.showError, with null as the third argument.
 */
package com.symerex.raye7fen.ui.feature.login

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils

class TabLoginErrorObserver(private val activity: LoginWithTabActivity) : Observer<Throwable> {
    override fun onChanged(throwable: Throwable?) {
        DateUtils.showError(activity.findViewById<ConstraintLayout>(R.id.mainLayout), throwable, null)
    }
}
