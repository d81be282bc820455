/*
 * Handles the resend-subscription response from checkEmail and clears loading in every case.
 * Success posts a string resource id on messageIdEvent, so the view resolves the text. An error
 * response posts the server's parsed message to messageEvent, and a transport failure posts its
 * Throwable to errorEvent.
 */
package com.symerex.raye7fen.ui.feature.signup

import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.community.CommunitySub
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SubscriptionCallback(private val viewModel: SignupViewModel) : Callback<CommunitySub> {
    override fun onFailure(call: Call<CommunitySub>?, t: Throwable?) {
        viewModel.loadingEvent.value = false
        viewModel.errorEvent.value = t
    }

    override fun onResponse(call: Call<CommunitySub>?, response: Response<CommunitySub>?) {
        viewModel.loadingEvent.value = false
        if (response!!.isSuccessful) viewModel.messageIdEvent.value = R.string.email_subscription_success
        else viewModel.messageEvent.value = handleError(response).errorMessage
    }
}
