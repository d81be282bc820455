/*
 * Shows or dismisses the activity's progress dialog, following the loading flag that
 * PromoCodeCallback clears when a promo request finishes.
 */
package com.symerex.raye7fen.ui.feature.wallet

import androidx.lifecycle.Observer

class ProgressVisibilityObserver(private val activity: WalletActivity) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean) {
        if (isLoading) {
            activity.progressDialog.show()
        } else {
            activity.progressDialog.dismiss()
        }
    }
}
