/*
 * Runs the fragment's onResume again whenever the dialog it is attached to is dismissed.
 */
package com.symerex.raye7fen.ui.feature.home

import android.content.DialogInterface

internal class HomeDismissListener(private val fragment: DriverHomeFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.onResume()
    }
}
