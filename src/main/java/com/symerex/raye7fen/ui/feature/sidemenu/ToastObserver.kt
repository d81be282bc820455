/*
 * Shows each message posted to toastMessage as a long toast on the side menu.
 */
package com.symerex.raye7fen.ui.feature.sidemenu

import android.widget.Toast
import androidx.lifecycle.Observer

internal class ToastObserver(private val activity: SideMenuActivity) : Observer<String> {
    override fun onChanged(toastMessage: String?) {
        Toast.makeText(activity, toastMessage, Toast.LENGTH_LONG).show()
    }

}
