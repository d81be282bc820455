/*
 * Shows each message from the view model as a long toast.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.widget.Toast
import androidx.lifecycle.Observer

class ToastObserver(private val activity: GeneralSettingsActivity) : Observer<String> {

    override fun onChanged(message: String?) {
        // let also runs for a null message, passing null text to makeText.
        message.let {
            Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
        }
    }
}
