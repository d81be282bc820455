/*
 * Shows each error emitted to it on the phone-login screen by passing the activity's mainLayout
 * view and the throwable to DateUtils.showError, with null as the third argument.
 */
package com.symerex.raye7fen.ui.feature.login

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils

class LoginWithPhoneErrorObserver(private val loginWithPhoneActivity: LoginWithPhoneActivity) : Observer<Throwable> {
    override fun onChanged(throwable: Throwable?) {
        DateUtils.showError(loginWithPhoneActivity.findViewById<ConstraintLayout>(R.id.mainLayout), throwable, null)
    }
}
