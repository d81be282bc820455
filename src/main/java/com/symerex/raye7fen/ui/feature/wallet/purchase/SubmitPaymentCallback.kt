/*
 * Completes the payment-transaction update from submitPayment. It clears loading on every outcome.
 * A 2xx response sets transactionSuccess to true. Other statuses post their handleError message
 * and set it to false. A transport failure only posts to error and leaves transactionSuccess
 * untouched.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import com.symerex.raye7fen.common.handleError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubmitPaymentCallback(private val viewModel: PurchaseViewModel): Callback<Void> {

    override fun onFailure(call: Call<Void>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        viewModel.loading.value = false
        if (response.isSuccessful) {
            viewModel.transactionSuccess.value = true
        } else {
            // The message is posted before the false flag, so its observers receive the text
            // first.
            viewModel.errorMessage.value = response.handleError().message
            viewModel.transactionSuccess.value = false
        }
    }
}
