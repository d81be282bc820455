/*
 * Shows each emitted string as a long toast on the phone-login activity. A null value throws at
 * the !! unwrap.
 */
package com.symerex.raye7fen.ui.feature.login

import android.widget.Toast
import androidx.lifecycle.Observer

class LoginWithPhoneToastObserver(private val loginWithPhoneActivity: LoginWithPhoneActivity) : Observer<String> {
    override fun onChanged(value: String?) {
        Toast.makeText(loginWithPhoneActivity, value!!, Toast.LENGTH_LONG).show()
    }
}
