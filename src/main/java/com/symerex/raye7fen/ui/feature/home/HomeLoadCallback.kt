/*
 * Handles a UserHolder response for HomeViewModel. On success the user is saved to shared
 * preferences and posted to both currentUser and updatedUser. A network failure is posted to
 * error, and an unsuccessful HTTP response posts the message parsed by handleError.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model2.UserHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeLoadCallback (private val presenter: HomeViewModel): Callback<UserHolder> {
    override fun onFailure(call: Call<UserHolder>, t: Throwable) {
        presenter.error.value = t
    }

    override fun onResponse(call: Call<UserHolder>, response: Response<UserHolder>) {
        if (response.isSuccessful) {
            val userHolder = response.body()!!
            presenter.sharedPrefs.saveUser(userHolder.user)
            presenter.currentUser.value = userHolder.user
            presenter.updatedUser.value = userHolder.user
        } else {
            val errorResponse = handleError(response)
            presenter.messageText.value = errorResponse.message
        }
    }
}
