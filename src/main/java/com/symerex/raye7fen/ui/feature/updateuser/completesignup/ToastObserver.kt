/*
 * Shows each message string from the view model's error message event as a long Toast on the
 * activity.
 */
package com.symerex.raye7fen.ui.feature.updateuser.completesignup

import android.widget.Toast
import androidx.lifecycle.Observer

/**
 * A toast message observer
 */
internal class ToastObserver(private val activity: CompleteUserDataActivity): Observer<String> {
    override fun onChanged(s: String?) {
        Toast.makeText(activity, s!!, Toast.LENGTH_LONG).show()
    }
}
