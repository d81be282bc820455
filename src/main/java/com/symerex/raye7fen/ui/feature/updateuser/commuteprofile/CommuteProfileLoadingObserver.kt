/*
 * Shows the activity's progress dialog while loading is true and dismisses it otherwise; a null
 * value throws, and a null dialog is skipped.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import androidx.lifecycle.Observer

internal class CommuteProfileLoadingObserver(private val activity: CommunteProfileActivity) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean?) {
        if (isLoading!!)
            activity.progressDialog?.show()
        else
            activity.progressDialog?.dismiss()
    }
}
