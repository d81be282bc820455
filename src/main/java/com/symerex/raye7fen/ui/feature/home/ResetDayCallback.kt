/*
 * Handles the reset request for the day at dayIndex. Success turns enabled off and clears the
 * stored resetDay to 0 only when it equals dayIndex, so a different stored day is kept. Errors go
 * to messageText, failures go to error, and both outcomes stop loading.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.common.handleError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetDayCallback(private val viewModel: HomeViewModel, private val dayIndex: Int) : Callback<Void> {
    override fun onFailure(call: Call<Void?>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        viewModel.loading.value = false
        if (response.isSuccessful) {
            viewModel.enabled.value = false
            if (viewModel.sharedPrefs.resetDay == dayIndex) {
                viewModel.sharedPrefs.resetDay = 0
            }
        } else {
            viewModel.messageText.value = response.handleError().errorMessage
        }
    }
}
