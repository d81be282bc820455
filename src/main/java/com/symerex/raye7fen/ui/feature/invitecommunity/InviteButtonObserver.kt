/*
 * Mirrors the view model's emailValid flag onto the invite button: when true it enables the button
 * and shows the valid icon, and when false it disables the button and shows the disabled icon.
 */
package com.symerex.raye7fen.ui.feature.invitecommunity

import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import kotlinx.android.synthetic.main.activity_invite_community.*

class InviteButtonObserver(val activity: InviteCommunityActivity): Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        activity.btn_invite?.isEnabled = t!!
        if(t!!) activity.btn_invite_iv?.setImageResource(R.drawable.ic_invite_button_valid)
        else activity.btn_invite_iv?.setImageResource(R.drawable.ic_invite_button_disabled)
    }
}
