/*
 * Completes loadItems by clearing loading and publishing the matching settings list into items. A
 * non-2xx reply becomes a toast message, and a network failure goes to error.
 */
package com.symerex.raye7fen.ui.feature.sidemenu

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.matching2.MatchingSettings
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserProfileCallback(private val viewModel: SideMenuViewModel) : Callback<MatchingSettings> {
    override fun onFailure(call: Call<MatchingSettings>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<MatchingSettings>, response: Response<MatchingSettings>) {
        viewModel.loading.value = false
        if (response.isSuccessful) {
            // A success without a body posts null to items.
            viewModel.items.value = response.body()?.settings
        } else {
            viewModel.toastMessage.value = handleError(response).message
        }
    }

}
