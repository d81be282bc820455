/*
 * On any posted Boolean, replaces the activity's content container with a new PurchaseFragment.
 * The value is never read, so false or null does the same.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.replaceFragment

class ContentFragmentObserver (private val activity: PurchaseActivity) : Observer<Boolean> {

    override fun onChanged(success: Boolean?) {
        replaceFragment(activity.supportFragmentManager, PurchaseFragment(), R.id.content)
    }
}
