/*
 * Routes the confirm button by dialog type: CONFIRMATION calls onRedeemDismissed, REDEEM_DONE
 * calls onRedeemConfirmed, and REDEEM_FAILED calls neither; every type then dismisses the dialog.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem

import android.view.View

internal class ConfirmClickListener(private val dialog: RedeemDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (dialog.type == RedeemDialog.DialogType.CONFIRMATION) {
            dialog.listener.onRedeemDismissed()
        } else if (dialog.type == RedeemDialog.DialogType.REDEEM_DONE) {
            dialog.listener.onRedeemConfirmed()
        }
        dialog.dismiss()
    }
}
