/*
 * Sends a click on the back icon to the activity's normal back handling.
 */
package com.symerex.raye7fen.ui.feature.invitecommunity

import android.view.View

class InviteBackClickListener(private val activity: InviteCommunityActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
