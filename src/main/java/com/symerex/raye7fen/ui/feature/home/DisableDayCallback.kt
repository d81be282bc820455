/*
 * Handles the response to disabling the day at dayIndex. Success turns enabled off and, if that
 * day is the stored selected day, resets the selection to 0. Any other stored selection is kept.
 * Both outcomes stop loading.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.ErrorCode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DisableDayCallback(private val viewModel: HomeViewModel, private val dayIndex: Int) : Callback<Void> {
    override fun onFailure(call: Call<Void?>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        viewModel.loading.value = false
        if (response.isSuccessful) {
            viewModel.enabled.value = false
            if (viewModel.sharedPrefs.selectedDay == dayIndex) {
                viewModel.sharedPrefs.selectedDay = 0
            }
        } else {
            val errorResponse = response.handleError()
            // A missing-evaluations error first reloads the current user; the message is posted in
            // either case.
            if (errorResponse.errorCode == ErrorCode.ERROR_MISSING_EVALUATIONS)
                viewModel.loadCurrentUser()
            viewModel.messageText.value = errorResponse.errorMessage
        }
    }
}
