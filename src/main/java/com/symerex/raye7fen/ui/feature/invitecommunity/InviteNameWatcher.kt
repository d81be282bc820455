/*
 * Feeds the name box into the view model: each edit stores the full text in name and calls
 * onEmailChanged, which re-checks both fields without touching the domain warning.
 */
package com.symerex.raye7fen.ui.feature.invitecommunity

import android.text.Editable
import android.text.TextWatcher

class InviteNameWatcher(private val activity: InviteCommunityActivity): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        activity.viewModel.name.set(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.viewModel.onEmailChanged(s!!, start, before, count)
    }
}
