package com.symerex.raye7fen.ui.feature.wallet.redeem

import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.replaceFragment

/**
 * Every emission swaps in RedeemPackagesFragment; the emitted value is never read, so false triggers it
 * too.
 */
internal class RedeemFragmentObserver(private val activity: RedeemActivity) :
        Observer<Boolean> {
    override fun onChanged(show: Boolean?) {
        replaceFragment(activity.supportFragmentManager, RedeemPackagesFragment(), R.id.content)
    }
}
