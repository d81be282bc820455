/*
 * Sends the fragment's selectedPackage to the view model's selectPackage when Next is tapped.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import android.view.View

class NextButtonClickListener(private val fragment: PurchaseFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.viewModel.selectPackage(fragment.selectedPackage)
    }
}
