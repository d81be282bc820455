/*
 * Completes updateMatchingSetting. It always clears loading and then reports the outcome through
 * matchingSettingUpdated. A network failure also sends the throwable to error, and a non-2xx reply
 * also sends handleError's message to toastMessage.
 */
package com.symerex.raye7fen.ui.feature.sidemenu

import com.symerex.raye7fen.common.handleError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MatchingSettingCallback(private val viewModel: SideMenuViewModel) : Callback<Void> {
    override fun onFailure(call: Call<Void>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
        viewModel.matchingSettingUpdated.value = false
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        viewModel.loading.value = false
        if (response.isSuccessful) {
            viewModel.matchingSettingUpdated.value = true
        } else {
            viewModel.toastMessage.value = handleError(response).message
            viewModel.matchingSettingUpdated.value = false
        }
    }

}
