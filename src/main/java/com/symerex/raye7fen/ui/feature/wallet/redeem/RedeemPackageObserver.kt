/*
 * Opens a RedeemFragment for each emitted package. The package goes into an arguments bundle, and
 * replaceFragment receives the fragment for the R.id.content container.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem

import android.os.Bundle
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.replaceFragment
import com.symerex.raye7fen.model.wallet.RedeemPackage

internal class RedeemPackageObserver(private val activity: RedeemActivity) :
        Observer<RedeemPackage> {
    override fun onChanged(redeemPackage: RedeemPackage?) {
        val fragment = RedeemFragment()
        val arguments = Bundle()
        // This key must match the one RedeemFragment.loadArguments reads; a null emission throws
        // here.
        arguments.putSerializable("redeem_package", redeemPackage!!)
        fragment.arguments = arguments
        replaceFragment(activity.supportFragmentManager, fragment, R.id.content)
    }
}
