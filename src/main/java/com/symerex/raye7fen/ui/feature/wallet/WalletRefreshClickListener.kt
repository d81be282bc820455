/*
 * Click listener that keeps its base class's onClick behavior and then asks the view model to
 * reload the wallet balance.
 */
package com.symerex.raye7fen.ui.feature.wallet

import android.view.View
import com.symerex.raye7fen.ui.feature.base.NoOpClickListener

class WalletRefreshClickListener(private val activity: WalletActivity) : NoOpClickListener() {
    override fun onClick(v: View) {
        super.onClick(v)
        activity.viewModel.refreshBalance()
    }
}
