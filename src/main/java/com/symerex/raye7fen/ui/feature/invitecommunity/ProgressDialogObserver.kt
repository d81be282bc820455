/*
 * Shows the activity's progress dialog while loading is true and dismisses it when loading is
 * false.
 */
package com.symerex.raye7fen.ui.feature.invitecommunity

import androidx.lifecycle.Observer

class ProgressDialogObserver(private val activity: InviteCommunityActivity): Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (t!!) activity.progressDialog.show() else activity.progressDialog.dismiss()
    }
}
