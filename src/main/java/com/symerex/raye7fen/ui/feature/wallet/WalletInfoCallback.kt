/*
 * Handles the wallet request's result: it clears the submitting flag so the shimmer gives way to
 * content, then publishes the UserWallet for WalletInfoObserver or reports the failure.
 */
package com.symerex.raye7fen.ui.feature.wallet

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.wallet.UserWallet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WalletInfoCallback(private val viewModel: WalletViewModel) : Callback<UserWallet> {
    override fun onFailure(call: Call<UserWallet>, t: Throwable) {
        viewModel.submitting.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<UserWallet>, response: Response<UserWallet>) {
        viewModel.submitting.value = false
        if (response.isSuccessful) {
            viewModel.promoResult.value = response.body()
        } else {
            // Server errors surface as a toast on the activity through successMessage.
            viewModel.successMessage.value = handleError(response).errorMessage
        }
    }
}
