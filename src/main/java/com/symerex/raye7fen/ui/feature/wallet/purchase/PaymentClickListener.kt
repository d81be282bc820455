/*
 * Chooses which confirmation dialog opens when the pay button is clicked, from the fragment's
 * selected payment method.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import android.view.View
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.wallet.PaymentMethodType

class PaymentClickListener (private val fragment: PackagePurchaseFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        // Credit card opens a CREDIT_CARD_CALL dialog whose message embeds the selected package
        // cost through pay_with_credit_card. Any other method opens a plain CONFIRMATION dialog.
        if (fragment.selectedMethod == PaymentMethodType.CREDIT_CARD) {
            PurchaseDialog(fragment.activity!!, PurchaseDialog.DialogType.CREDIT_CARD_CALL, fragment,
                fragment.activity!!.getString(R.string.pay_with_credit_card, fragment.selectedPackage.cost)).show()
        } else
            PurchaseDialog(fragment.activity!!, PurchaseDialog.DialogType.CONFIRMATION, fragment).show()
    }
}
