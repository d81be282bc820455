/*
 * Enables or disables the send button from the view model, which allows it only for nonblank text.
 */
package com.symerex.raye7fen.ui.feature.home.dialog

import android.widget.Button
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R

class SendEnabledObserver(private val sheet: FeedbackSheet) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        sheet.requireView().findViewById<Button>(R.id.btn_send).isEnabled = it!!
    }
}
