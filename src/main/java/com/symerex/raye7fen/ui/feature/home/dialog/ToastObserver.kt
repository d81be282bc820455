/*
 * Shows each server error message from the cancel callbacks as a long toast.
 */
package com.symerex.raye7fen.ui.feature.home.dialog

import android.widget.Toast
import androidx.lifecycle.Observer

class ToastObserver(private val sheet: FeedbackSheet)  : Observer<String> {
    override fun onChanged(it: String?) {
        Toast.makeText(sheet.activity, it!!, Toast.LENGTH_LONG).show()
    }
}
