/*
 * Swaps the wallet screen between its shimmer placeholder and its content group, following the
 * submitting flag that WalletInfoCallback clears when the wallet request finishes.
 */
package com.symerex.raye7fen.ui.feature.wallet

import androidx.lifecycle.Observer

class LoadingStateObserver(private val activity: WalletActivity) : Observer<Boolean> {
    override fun onChanged(isSubmitting: Boolean) {
        if (isSubmitting) {
            activity.showLoading()
        } else {
            activity.showContent()
        }
    }
}
