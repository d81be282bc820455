/*
 * Handles the enable/disable toggle. On success, enabled takes the value passed in at
 * construction, so it changes only once the request succeeds. Both outcomes stop loading.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.ErrorCode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ToggleCallback(private val viewModel: HomeViewModel, private val enabled: Boolean) : Callback<Void> {
    override fun onFailure(call: Call<Void?>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        viewModel.loading.value = false
        if (response.isSuccessful) {
            viewModel.enabled.value = this@ToggleCallback.enabled
        } else {
            val errorResponse = response.handleError()
            // A missing-evaluations error first reloads the current user; the message is posted in
            // either case.
            if (errorResponse.errorCode == ErrorCode.ERROR_MISSING_EVALUATIONS)
                viewModel.loadCurrentUser()
            viewModel.messageText.value = errorResponse.errorMessage
        }
    }

}
