/*
 * Shows the activity's progress dialog while loading is true and dismisses it when loading is
 * false.
 */
package com.symerex.raye7fen.ui.feature.sidemenu

import androidx.lifecycle.Observer

internal class ProgressObserver(private val activity: SideMenuActivity) : Observer<Boolean> {
    override fun onChanged(loading: Boolean?) {
        // A null value throws here, so loading is only ever set to true or false.
        if (loading!!) {
            activity.progressDialog.show()
        } else {
            activity.progressDialog.dismiss()
        }
    }

}
