/*
 * Forwards a click on the invite button to submitInvite, which validates and sends the invite.
 */
package com.symerex.raye7fen.ui.feature.invitecommunity

import android.view.View

class InviteSubmitClickListener(private val activity: InviteCommunityActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.submitInvite()
    }
}
