package com.symerex.raye7fen.ui.feature.invitecommunity

import android.app.Application
import android.content.Context
import android.widget.Toast
import com.symerex.raye7fen.R
import com.symerex.raye7fen.network.ErrorHandlingCallback
import p.E
import p.b_2

/**
 * Every outcome of the invite request clears loading before anything else, so the progress dialog
 * never stays up.
 */
class InviteResponseCallback(private val viewModel: InviteCommunityViewModel, context: Context):ErrorHandlingCallback<Void>(context) {
    override fun onResponse(call: b_2<Void>?, response: E<Void>?) {
        viewModel.loading.b(false)

        if (response!!.e()) {
            // Bumps the shown count locally, e.g. 3 becomes 4.
            viewModel.invitedCount.b(viewModel.invitedCount.value?.plus(1))
            Toast.makeText(
                viewModel.getApplication<Application>(),
                viewModel.resources.getString(R.string.Verification_mail_has_been_sent) + " ${viewModel.name.get()!!} ${viewModel.resources.getString(
                    R.string.Check_your_inbox_or_spam
                )}", Toast.LENGTH_LONG
            ).show()
        } else super.onResponse(call!!, response)
    }

    /**
     * Network failures go to the error observers.
     */
    override fun onFailure(call: b_2<Void>?, t: Throwable?) {
        viewModel.loading.b(false)
        viewModel.error.b(t)
    }
}
