/*
 * Shows each observed message text as a long toast; a null text throws.
 */
package com.symerex.raye7fen.ui.feature.home

import android.widget.Toast
import androidx.lifecycle.Observer

class ToastObserver(val activity: HomeActivity) : Observer<String> {
    override fun onChanged(messageText: String?) {
        Toast.makeText(activity, messageText!!, Toast.LENGTH_LONG).show()
    }
}
