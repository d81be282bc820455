/*
 * Shows each emitted string as a long toast on the activity, and it expects a non-null string.
 */
package com.symerex.raye7fen.ui.feature.communication

import android.widget.Toast
import androidx.lifecycle.Observer

class ToastObserver(private val activity: CommunicationEpicActivity) : Observer<String> {
    override fun onChanged(s: String?) {
        Toast.makeText(activity, s!!, Toast.LENGTH_LONG).show()
    }
}
