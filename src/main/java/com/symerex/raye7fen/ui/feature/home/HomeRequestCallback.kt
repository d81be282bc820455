/*
 * Handles a UserHolder response for HomeViewModel and clears loading on every outcome. On success
 * it saves the auth headers and then the user to shared preferences, and then raises
 * showPassengerPrompt. A network failure goes to error, and an HTTP error posts its parsed
 * message.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.common.saveAuthHeaders
import com.symerex.raye7fen.model2.UserHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeRequestCallback (private val presenter: HomeViewModel): Callback<UserHolder>{
    override fun onFailure(call: Call<UserHolder>?, t: Throwable?) {
        presenter.loading.value = false
        presenter.error.value = t
    }

    override fun onResponse(call: Call<UserHolder>?, response: Response<UserHolder>?) {
        presenter.loading.value = false
        if (response!!.isSuccessful) {
            saveAuthHeaders(response, presenter.sharedPrefs)
            val user = response.body()?.user
            presenter.sharedPrefs.saveUser(user)
            presenter.showPassengerPrompt.value = true
        } else {
            val errorResponse = handleError(response)
            presenter.messageText.value = errorResponse.message
        }
    }
}
