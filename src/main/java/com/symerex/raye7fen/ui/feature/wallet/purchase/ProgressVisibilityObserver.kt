/*
 * Mirrors a loading flag onto the activity's progress dialog. True shows it, false dismisses it,
 * and null throws at the !!.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import androidx.lifecycle.Observer

class ProgressVisibilityObserver(private val activity: PurchaseActivity): Observer<Boolean> {

    override fun onChanged(isLoading: Boolean?) {
        if (isLoading!!)
            activity.progressDialog.show()
        else
            activity.progressDialog.dismiss()
    }
}
