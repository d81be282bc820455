/*
 * Handles the package purchase started by transferPoints. It clears loading on every outcome: a
 * 2xx response sets purchaseSuccess to true, other statuses post their handleError message, and
 * transport failures post to error. purchaseSuccess is never set to false here.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import com.symerex.raye7fen.common.handleError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransferPointsCallback(private val viewModel: PurchaseViewModel): Callback<Void> {

    override fun onFailure(call: Call<Void>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        viewModel.loading.value = false
        if (response.isSuccessful) {
            viewModel.purchaseSuccess.value = true
        } else {
            viewModel.errorMessage.value = response.handleError().message
        }
    }
}
