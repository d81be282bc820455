/*
 * Click handler that sends a tap straight to the wallet screen's own back handling.
 */
package com.symerex.raye7fen.ui.feature.wallet

import android.view.View

class BackClickListener(private val activity: WalletActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
