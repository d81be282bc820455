/*
 * Handles the promo code request's result and routes it into the WalletViewModel streams that the
 * promo dialog and the wallet activity observe.
 */
package com.symerex.raye7fen.ui.feature.wallet

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.ErrorCode
import com.symerex.raye7fen.model.wallet.PromoCodeResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PromoCodeCallback(private val viewModel: WalletViewModel) : Callback<PromoCodeResponse> {
    override fun onFailure(call: Call<PromoCodeResponse>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<PromoCodeResponse>, response: Response<PromoCodeResponse>) {
        // Loading is cleared before any branch, so the progress dialog closes whatever the
        // outcome.
        viewModel.loading.value = false
        if (response.isSuccessful) {
            // The server message goes to errorMessage, which PromoMessageObserver shows in a
            // MessageDialog before closing the promo dialog; setting success then makes
            // WalletRefreshObserver reload the wallet.
            viewModel.errorMessage.value = response.body()!!.message
            viewModel.success.value = true
        } else if (response.code() == 400) {
            val errorMessage = handleError(response)
            // An invalid code stays inside the dialog as inline error text, while other 400 errors
            // and every other unsuccessful response become a toast on the activity through
            // successMessage.
            if (errorMessage.errorCode == ErrorCode.PROMOCODE_NOT_VALID) {
                viewModel.toastMessage.value = errorMessage.errorMessage
            } else {
                viewModel.successMessage.value = errorMessage.errorMessage
            }
        } else {
            viewModel.successMessage.value = handleError(response).errorMessage
        }
    }
}
