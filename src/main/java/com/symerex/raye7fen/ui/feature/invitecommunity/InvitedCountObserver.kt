/*
 * Writes each new invited-user count into the tv_invited text view as a plain number.
 */
package com.symerex.raye7fen.ui.feature.invitecommunity

import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.activity_invite_community.*

class InvitedCountObserver(private val activity: InviteCommunityActivity): Observer<Int> {
    override fun onChanged(t: Int?) {
        activity.tv_invited?.text = t!!.toString()
    }
}
