/*
 * Passes each packages emission to the fragment's setupPackagesList; a null emission throws
 * through the !! assertion.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import androidx.lifecycle.Observer
import com.symerex.raye7fen.model.wallet.PaymentPackage

class PackagesObserver<Q>(private val fragment: PurchaseFragment): Observer<List<PaymentPackage>>{
    override fun onChanged(packages: List<PaymentPackage>?) {
        fragment.setupPackagesList(packages!!)
    }
}
