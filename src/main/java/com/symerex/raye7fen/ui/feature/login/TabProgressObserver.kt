/*
 * Shows the tab screen's progress dialog while loading is true and dismisses it when loading is
 * false. A null value throws.
 */
package com.symerex.raye7fen.ui.feature.login

import androidx.lifecycle.Observer

class TabProgressObserver(private val activity: LoginWithTabActivity) : Observer<Boolean> {
    override fun onChanged(loading: Boolean?) {
        if (loading!!) activity.progressDialog?.show() else activity.progressDialog?.dismiss()
    }
}
