package com.symerex.raye7fen.ui.feature.wallet.purchase

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.wallet.CreditCardPaymentData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PurchasePointsCallback(private val viewModel: PurchaseViewModel): Callback<CreditCardPaymentData> {

    override fun onFailure(call: Call<CreditCardPaymentData>, t: Throwable) {
        viewModel.loading.b(false)
        viewModel.error.b(t)
    }

    /**
     * HTTP errors reach errorMessage as text, while transport failures in onFailure reach error as
     * the raw Throwable.
     */
    override fun onResponse(call: Call<CreditCardPaymentData>, response: Response<CreditCardPaymentData>) {
        viewModel.loading.b(false)
        if (response.isSuccessful) {
            // The body may be null even on success; it is emitted unchanged.
            viewModel.paymentResult.b(response.body())
        } else {
            viewModel.errorMessage.b(response.handleError().message)
        }
    }
}
