/*
 * Handles calls with no response body: success shows the edit-trip control, an unsuccessful
 * response publishes its parsed error message, and a transport failure publishes the Throwable,
 * while loading state is left alone.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import com.symerex.raye7fen.common.handleError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SimpleResponseCallback(
    private val viewModel: MatchedPassengersViewModel
) : Callback<Void> {
    override fun onFailure(call: Call<Void>, t: Throwable) {
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (response.isSuccessful){
            viewModel.editTripVisible.value = true
        } else {
            viewModel.message.value = handleError(response).message
        }
    }
}
