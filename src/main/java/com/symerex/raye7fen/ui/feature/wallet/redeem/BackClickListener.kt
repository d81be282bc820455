/*
 * Forwards a click to RedeemActivity.onBackPressed, which may pop the last fragment first.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem

import android.view.View

class BackClickListener(private val activity: RedeemActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
