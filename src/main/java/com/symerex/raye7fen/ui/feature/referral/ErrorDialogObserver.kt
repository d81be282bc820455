/*
 * Shows each success message in a dialog whose dismissal sends the user home. A null message is
 * shown as empty text.
 */
package com.symerex.raye7fen.ui.feature.referral

import androidx.lifecycle.Observer
import com.symerex.raye7fen.ui.popups.MessageDialog

internal class ErrorDialogObserver(val activity: AddReferralActivity) : Observer<String> {
    override fun onChanged(value: String?) {
        MessageDialog(activity, value.orEmpty()).also {
            it.setOnDismissListener(DialogDismissListener(this))
        }.show()
    }
}
