package com.symerex.raye7fen.ui.feature.wallet.purchase

import com.symerex.raye7fen.common.handleError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubmitPaymentCallback(private val viewModel: PurchaseViewModel): Callback<Void> {

    override fun onFailure(call: Call<Void>, t: Throwable) {
        viewModel.loading.b(false)
        viewModel.error.b(t)
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        viewModel.loading.b(false)
        if (response.isSuccessful) {
            viewModel.transactionSuccess.b(true)
        } else {
            viewModel.errorMessage.b(response.handleError().message)
            // Unlike the other callbacks, an HTTP error also emits false explicitly. A transport
            // failure in onFailure emits no transactionSuccess value.
            viewModel.transactionSuccess.b(false)
        }
    }
}
