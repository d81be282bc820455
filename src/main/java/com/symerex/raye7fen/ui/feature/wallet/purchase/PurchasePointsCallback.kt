/*
 * Handles the card purchase started by purchasePoints. It clears loading on every outcome and
 * sends transport failures to error. A 2xx response publishes its payment data to paymentResult.
 * Other statuses post their handleError message to errorMessage.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.wallet.CreditCardPaymentData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PurchasePointsCallback(private val viewModel: PurchaseViewModel): Callback<CreditCardPaymentData> {

    override fun onFailure(call: Call<CreditCardPaymentData>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<CreditCardPaymentData>, response: Response<CreditCardPaymentData>) {
        viewModel.loading.value = false
        if (response.isSuccessful) {
            // A 2xx response with an empty body posts null.
            viewModel.paymentResult.value = response.body()
        } else {
            viewModel.errorMessage.value = response.handleError().message
        }
    }
}
