/*
 * Shows each emitted integer as a long toast, using the makeText overload that reads the value as
 * a string resource id.
 */
package com.symerex.raye7fen.ui.feature.login

import android.widget.Toast
import androidx.lifecycle.Observer

class LoginWithPhoneToastResIdObserver(private val loginWithPhoneActivity: LoginWithPhoneActivity) : Observer<Int> {
    override fun onChanged(value: Int?) {
        Toast.makeText(loginWithPhoneActivity, value!!, Toast.LENGTH_LONG).show()
    }
}
