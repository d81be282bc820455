/*
 * Shows the activity's progress dialog when loading is true and dismisses it when false; the value
 * must be non-null.
 */
package com.symerex.raye7fen.ui.feature.updateuser.completesignup

import androidx.lifecycle.Observer

/**
 * Handle showing progress dialog when user requests something
 */
internal class ProgressObserver(private val activity: CompleteUserDataActivity) : Observer<Boolean> {

    override fun onChanged(loading: Boolean?) {
        when {
            loading!! -> activity.progressDialog?.show()
            else -> activity.progressDialog?.dismiss()
        }
    }
}
