/*
 * Outcome callback for PurchaseDialog: ConfirmButtonListener calls one of these methods depending
 * on the dialog type.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

interface PurchaseDialogListener {
    fun onConfirmed()
    fun onCancelled()
}
