/*
 * Records in TOKEN_SEND whether the device registration request succeeded; CheckFCMService reads
 * this flag to decide whether to fetch and send the token again.
 */
package com.symerex.raye7fen.fcm

import android.annotation.SuppressLint
import com.symerex.raye7fen.fcm.CheckFCMService.Companion.TOKEN_SEND
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TokenSendCallback(
    private val service: CheckFCMService,
    private val token: String
) : Callback<Void?> {

    @SuppressLint("ApplySharedPref")
    override fun onFailure(call: Call<Void?>, t: Throwable) {
        service.prefs.setBoolean(TOKEN_SEND, false)
    }

    @SuppressLint("ApplySharedPref")
    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        // Only a 2xx response marks the token sent and saves it; any other code or a network
        // failure leaves the flag false.
        if (response.isSuccessful) {
            service.prefs.setBoolean(TOKEN_SEND, true)
            service.prefs.setFirebaseToken(token)
        } else {
            service.prefs.setBoolean(TOKEN_SEND, false)
        }

    }
}
