/*
 * Sends a click on its view to the purchase activity's back handling.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import android.view.View

class BackClickListener(private val activity: PurchaseActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
