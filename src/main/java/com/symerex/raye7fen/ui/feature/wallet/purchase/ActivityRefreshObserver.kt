/*
 * Pops all fragments from the purchase activity whenever a Boolean is posted, whatever its value.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import androidx.lifecycle.Observer

class ActivityRefreshObserver (private val activity: PurchaseActivity) : Observer<Boolean> {

    override fun onChanged(success: Boolean?) {
        activity.popAllFragments()
    }
}
