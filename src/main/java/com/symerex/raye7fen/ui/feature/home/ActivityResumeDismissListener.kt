/*
 * Reruns the home activity's onResume whenever a dialog it is attached to is dismissed.
 */
package com.symerex.raye7fen.ui.feature.home

import android.content.DialogInterface

class ActivityResumeDismissListener(private val activity: HomeActivity):
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
    activity.onResume()
    }
}
