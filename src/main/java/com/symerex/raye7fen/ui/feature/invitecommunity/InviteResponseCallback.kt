/*
 * Handles the result of the invite request for the view model. Every outcome first clears loading
 * so the progress dialog closes. A successful response raises the invited counter and shows a
 * toast naming the invitee, other responses go to ErrorHandlingCallback, and failures are
 * published on error.
 */
package com.symerex.raye7fen.ui.feature.invitecommunity

import android.app.Application
import android.content.Context
import android.widget.Toast
import com.symerex.raye7fen.R
import com.symerex.raye7fen.network.ErrorHandlingCallback
import retrofit2.Response
import retrofit2.Call

class InviteResponseCallback(private val viewModel: InviteCommunityViewModel, context: Context):ErrorHandlingCallback<Void>(context) {
    override fun onResponse(call: Call<Void>?, response: Response<Void>?) {
        viewModel.loading.value = false

        if (response!!.isSuccessful) {
            // For example, a count of 3 becomes 4, and a null count stays null.
            viewModel.invitedCount.value = viewModel.invitedCount.value?.plus(1)
            Toast.makeText(
                viewModel.getApplication<Application>(),
                viewModel.resources.getString(R.string.Verification_mail_has_been_sent) + " ${viewModel.name.get()!!} ${viewModel.resources.getString(
                    R.string.Check_your_inbox_or_spam
                )}", Toast.LENGTH_LONG
            ).show()
        } else super.onResponse(call!!, response)
    }

    override fun onFailure(call: Call<Void>?, t: Throwable?) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }
}
