/*
 * Shows the not-same-domain warning text while the observed flag is false and hides it while true;
 * submitInvite sets the flag false when it rejects an address.
 */
package com.symerex.raye7fen.ui.feature.invitecommunity

import android.view.View
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.activity_invite_community.*

class DomainWarningObserver(val activity: InviteCommunityActivity): Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if(t!!) activity.tv_not_same_domin?.setVisibility(View.GONE)
        else activity.tv_not_same_domin?.setVisibility(View.VISIBLE)

    }
}
