/*
 * Turns the Retrofit result of the profile request into view model events. Both paths first set
 * loading to false so the shimmer stops. A failure posts the Throwable to error, an HTTP error
 * posts handleError's message to message, and a success posts the body's userProfile to profile.
 */
package com.symerex.raye7fen.ui.feature.profile

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model2.UserProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileCallback(private val viewModel: ProfileViewModel) : Callback<UserProfileResponse> {

    override fun onFailure(call: Call<UserProfileResponse>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<UserProfileResponse>, response: Response<UserProfileResponse>) {
        viewModel.loading.value = false
        if (response.isSuccessful)
            viewModel.profile.value = response.body()?.userProfile
        else
            viewModel.message.value = response.handleError().message
    }

}
