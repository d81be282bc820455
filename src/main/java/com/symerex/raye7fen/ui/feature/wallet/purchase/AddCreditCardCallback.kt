/*
 * Handles the result of addCreditCard. It clears loading on every outcome. A transport failure
 * posts the Throwable, a 2xx response enables payment, and any other status posts the message from
 * handleError.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import com.symerex.raye7fen.common.handleError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddCreditCardCallback(private val viewModel: PurchaseViewModel): Callback<Void> {

    override fun onFailure(call: Call<Void>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        viewModel.loading.value = false
        if (response.isSuccessful) {
            viewModel.paymentEnabled.value = true
        } else {
            viewModel.errorMessage.value = response.handleError().message
        }
    }
}
