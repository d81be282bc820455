/*
 * Handles the current-user request. The user from a successful body is saved to shared preferences
 * and posted to updatedUser. It never touches loading, and a null body or user throws.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model2.UserHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserCallback(private val viewModel: HomeViewModel) : Callback<UserHolder> {
    override fun onFailure(call: Call<UserHolder?>, t: Throwable) {
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<UserHolder?>, response: Response<UserHolder?>) {
        if (response.isSuccessful) {
            val user = response.body()?.user!!
            viewModel.sharedPrefs.currentUser = user
            viewModel.updatedUser.value = user
            // Refreshing is turned on while the work email is missing or unverified; it is never
            // set back to false here.
            if (!user.isHaveWorkEmail || !user.isHasVerifiedWorkEmail) {
                viewModel.refreshing.value = true
            }
        } else {
            viewModel.messageText.value = response.handleError().errorMessage
        }
    }

}
