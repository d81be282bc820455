/*
 * Shows the activity's progress dialog while loading is true and dismisses it when false; a null
 * value throws.
 */
package com.symerex.raye7fen.ui.feature.signup

import androidx.lifecycle.Observer

internal class LoadingObserver(private val activity: SignupActivity) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        if (t!!)
            activity.progressDialog?.show()
        else
            activity.progressDialog?.dismiss()
    }
}
