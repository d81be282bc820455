/*
 * Reloads the wallet whenever the success stream emits, whatever the emitted value.
 */
package com.symerex.raye7fen.ui.feature.wallet

import androidx.lifecycle.Observer

class WalletRefreshObserver(private val activity: WalletActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        activity.loadWallet()
    }
}
