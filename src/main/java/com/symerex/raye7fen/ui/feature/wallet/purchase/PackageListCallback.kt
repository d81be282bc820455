/*
 * Delivers the points-package list fetched by loadPackages to the view model. It clears loading on
 * every outcome and sends transport failures to error. Non-2xx statuses post their handleError
 * message to errorMessage.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.wallet.PaymentPackages
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PackageListCallback(private val viewModel: PurchaseViewModel): Callback<PaymentPackages> {

    override fun onFailure(call: Call<PaymentPackages>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<PaymentPackages>, response: Response<PaymentPackages>) {
        viewModel.loading.value = false
        if (response.isSuccessful) {
            // A 2xx response with no body posts null here, not an empty list.
            viewModel.packages.value = response.body()?.packages
        } else {
            viewModel.errorMessage.value = response.handleError().message
        }
    }
}
