/*
 * Handles the confirm button of a PurchaseDialog: it notifies the dialog's listener according to
 * dialog.type, then dismisses the dialog.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import android.view.View

class ConfirmButtonListener(private val dialog: PurchaseDialog): View.OnClickListener {

    override fun onClick(v: View?) {
        // CONFIRMATION and CREDIT_CARD_CALL confirm, PURCHASE_FAILED notifies nobody, and every
        // other type cancels.
        when(dialog.type) {
            PurchaseDialog.DialogType.CONFIRMATION, PurchaseDialog.DialogType.CREDIT_CARD_CALL -> dialog.listener.onConfirmed()
            PurchaseDialog.DialogType.PURCHASE_FAILED -> {}
            else -> dialog.listener.onCancelled()
        }

        dialog.dismiss()
    }
}
