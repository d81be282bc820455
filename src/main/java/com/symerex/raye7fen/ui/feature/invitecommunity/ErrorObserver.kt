/*
 * Passes each error the view model publishes, such as a failed invite request, to showError on the
 * activity's main layout.
 */
package com.symerex.raye7fen.ui.feature.invitecommunity

import androidx.lifecycle.Observer
import com.symerex.raye7fen.common.showError
import kotlinx.android.synthetic.main.activity_invite_community.*

class ErrorObserver(val activity: InviteCommunityActivity): Observer<Throwable> {
    override fun onChanged(t: Throwable?) {
        activity.mainLayout.showError(t, null)
    }
}
