/*
 * Calls RedeemActivity.popAllAndExit for the activity on every emission; the Boolean value is
 * ignored.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem

import androidx.lifecycle.Observer

internal class RedeemActivityRefreshObserver(private val activity: RedeemActivity) :
        Observer<Boolean> {
    override fun onChanged(refresh: Boolean?) {
        RedeemActivity.popAllAndExit(activity)
    }
}
