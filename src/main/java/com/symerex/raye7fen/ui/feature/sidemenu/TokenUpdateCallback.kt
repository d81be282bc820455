/*
 * Completes updateToken. Any HTTP response counts as success and sets tokenUpdated to true, even
 * one with an error status; only a network failure reaches error.
 */
package com.symerex.raye7fen.ui.feature.sidemenu

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TokenUpdateCallback(private val viewModel: SideMenuViewModel) : Callback<Void> {
    override fun onFailure(call: Call<Void>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        viewModel.loading.value = false
        viewModel.tokenUpdated.value = true
    }

}
