/*
 * Shows the update activity's progress dialog while loading is true and dismisses it otherwise; a
 * null value throws.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import androidx.lifecycle.Observer

internal class CommuteProfileUpdateLoadingObserver(private val activity: CommuteProfileUpdateActivity) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean?) {
        if (isLoading!!)
            activity.progressDialog.show()
        else
            activity.progressDialog.dismiss()
    }
}
