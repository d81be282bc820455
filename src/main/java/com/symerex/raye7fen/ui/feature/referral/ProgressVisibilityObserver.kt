/*
 * Shows the progress dialog while loading is true and dismisses it when loading is false. A null
 * value throws.
 */
package com.symerex.raye7fen.ui.feature.referral

import androidx.lifecycle.Observer

internal class ProgressVisibilityObserver(private val activity: AddReferralActivity) : Observer<Boolean> {
    override fun onChanged(loading: Boolean?) {
        if (loading!!)
            activity.progressDialog.show()
        else
            activity.progressDialog.dismiss()
    }
}
