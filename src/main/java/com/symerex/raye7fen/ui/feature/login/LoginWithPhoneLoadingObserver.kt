/*
 * Shows the activity's progress dialog while the loading value is true and dismisses it when it is
 * false. A null value throws at the !! unwrap.
 */
package com.symerex.raye7fen.ui.feature.login

import androidx.lifecycle.Observer

class LoginWithPhoneLoadingObserver(private val activity: LoginWithPhoneActivity) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean?) {
        if (isLoading!!)
            activity.progressDialog?.show()
        else
            activity.progressDialog?.dismiss()
    }
}
