/*
 * Feeds the email box into the view model: each edit stores the full text in email and calls
 * onNameChanged, which re-checks both fields and hides the domain warning.
 */
package com.symerex.raye7fen.ui.feature.invitecommunity

import android.text.Editable
import android.text.TextWatcher

class InviteEmailWatcher(private val activity: InviteCommunityActivity): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        activity.viewModel.email.set(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.viewModel.onNameChanged(s!!, start, before, count)
    }
}
