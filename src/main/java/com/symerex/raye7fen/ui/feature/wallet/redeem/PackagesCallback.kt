/*
 * Handles the redemption-packages request, and every outcome first clears the progress flag. A
 * network failure then posts the Throwable, a successful response posts the package list, and an
 * error response posts the parsed error message.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.wallet.RedeemPackages
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PackagesCallback (private val viewModel: RedeemViewModel) : Callback<RedeemPackages> {

    override fun onFailure(call: Call<RedeemPackages>, t: Throwable) {
        viewModel.progressLiveData.value = false
        viewModel.errorLiveData.value = t
    }

    override fun onResponse(call: Call<RedeemPackages>, response: Response<RedeemPackages>) {
        viewModel.progressLiveData.value = false
        if (response.isSuccessful)
            // A successful response without a body posts null to packagesLiveData.
            viewModel.packagesLiveData.value = response.body()?.packages
        else
            viewModel.messageLiveData.value = handleError(response).errorMessage
    }
}
