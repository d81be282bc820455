/*
 * Stores each posted credit-card payment data on the fragment, then starts the payment activity
 * with it. Null data throws before either step runs.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import androidx.lifecycle.Observer
import com.symerex.raye7fen.model.wallet.CreditCardPaymentData

class PurchaseStateObserver (private val fragment: PackagePurchaseFragment) : Observer<CreditCardPaymentData> {

    override fun onChanged(data: CreditCardPaymentData?) {
        fragment.creditCardPaymentData = data!!
        fragment.startPaymentActivity(data)
    }
}
