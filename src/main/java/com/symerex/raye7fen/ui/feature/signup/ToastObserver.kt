/*
 * Shows each text message from the view model as a long toast; a null message throws.
 */
package com.symerex.raye7fen.ui.feature.signup

import android.widget.Toast
import androidx.lifecycle.Observer

internal class ToastObserver(private val activity: SignupActivity) : Observer<String>{

    override fun onChanged(t: String?) {
        Toast.makeText(activity, t!!, Toast.LENGTH_LONG).show()
    }
}
