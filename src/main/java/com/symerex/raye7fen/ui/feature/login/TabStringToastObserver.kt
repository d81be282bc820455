/*
 * Shows each posted message as a long toast on the tab screen. A null message throws a
 * NullPointerException.
 */
package com.symerex.raye7fen.ui.feature.login

import android.widget.Toast
import androidx.lifecycle.Observer

class TabStringToastObserver(private val activity: LoginWithTabActivity) : Observer<String> {
    override fun onChanged(message: String?) {
        Toast.makeText(activity, message!!, Toast.LENGTH_LONG).show()
    }
}
