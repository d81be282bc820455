/*
 * Turns a posted PaymentPackage into a PackagePurchaseFragment. The fragment receives the package
 * as a Serializable argument and replaces the activity's content container.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import android.os.Bundle
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.replaceFragment
import com.symerex.raye7fen.model.wallet.PaymentPackage

class PackageDetailsObserver(private val activity: PurchaseActivity): Observer<PaymentPackage> {

    override fun onChanged(paymentPackage: PaymentPackage?) {
        val bundle = Bundle()
        // A null package throws at the !! before any fragment is created.
        bundle.putSerializable("payment_package", paymentPackage!!)
        val packageDetailsFragment = PackagePurchaseFragment()
        packageDetailsFragment.arguments = bundle
        replaceFragment(activity.supportFragmentManager, packageDetailsFragment, R.id.content)
    }
}
