/*
 * Returns to the home screen when its dialog is dismissed, using the activity held by the owning
 * observer.
 */
package com.symerex.raye7fen.ui.feature.referral

import android.content.DialogInterface

internal class DialogDismissListener(private val owner: ErrorDialogObserver) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        AddReferralActivity.returnToHome(owner.activity)
    }
}
