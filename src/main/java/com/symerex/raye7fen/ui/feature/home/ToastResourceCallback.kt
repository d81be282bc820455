/*
 * Handles the reply to a community subscription request. Loading is cleared first on both reply
 * and failure, and transport failures go to error.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.community.CommunitySub
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ToastResourceCallback(private val viewModel: HomeViewModel): Callback<CommunitySub> {
    override fun onFailure(call: Call<CommunitySub>?, t: Throwable?) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<CommunitySub>?, response: Response<CommunitySub>?) {
        viewModel.loading.value = false
        // The reply is forced non-null here, so a null response would throw.
        if(response!!.isSuccessful){
            // The string resource id itself, not the text, is stored in count.
            viewModel.count.value = R.string.subscription_save_success
        }else{
            viewModel.messageText.value = handleError(response).errorMessage
        }
    }
}
