/*
 * Handles the wallet request started by loadDrivenPoints. A successful reply publishes the driven
 * points count, a non-2xx reply becomes a toast message, and a network failure goes to the error
 * event.
 */
package com.symerex.raye7fen.ui.feature.sidemenu

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.wallet.UserWallet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DrivenPointsCallback(private val viewModel: SideMenuViewModel) : Callback<UserWallet> {
    override fun onFailure(call: Call<UserWallet>, t: Throwable) {
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<UserWallet>, response: Response<UserWallet>) {
        if (response.isSuccessful) {
            // An empty body posts null, which the side menu's observer ignores.
            viewModel.drivenPoints.value = response.body()?.drivenPoints
        } else {
            viewModel.toastMessage.value = handleError(response).message
        }
    }

}
