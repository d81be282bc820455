/*
 * Registers this device's Firebase Instance ID token with the backend. Handling an intent checks
 * the TOKEN_SEND flag, and if it is unset the token is requested asynchronously. TokenListener
 * hands the token back through onTokenReceived, and sendToken posts it with Retrofit.
 * TokenSendCallback then stores the flag, and the token on success, so later runs skip the
 * request.
 */
package com.symerex.raye7fen.fcm

import android.annotation.SuppressLint
import android.app.IntentService
import android.content.Intent
import android.os.Build
import com.google.firebase.iid.FirebaseInstanceId
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.model.DeviceBody
import com.symerex.raye7fen.model.DeviceInfo
import com.symerex.raye7fen.network.ApiClient
import com.symerex.raye7fen.network.ApiService

class CheckFCMService : IntentService("CheckFCMService") {

    val prefs by lazy { AppPreferences.getInstance(this@CheckFCMService) }

    @SuppressLint("ApplySharedPref", "CheckResult")
    override fun onHandleIntent(intent: Intent?) {
        fetchTokenIfNeeded()
    }

    private fun fetchTokenIfNeeded() {
        if (!prefs.getBoolean(TOKEN_SEND, false)) {
            val firebaseInstanceId = FirebaseInstanceId.getInstance()
            firebaseInstanceId.instanceId.addOnCompleteListener(TokenListener(this))
        }
    }

    companion object {
        /**
         * Lets TokenListener reach the private sendToken.
         */
        fun onTokenReceived(service: CheckFCMService, token: String) {
            service.sendToken(token)
        }

        const val TOKEN_SEND = "token_send"
    }

    private fun sendToken(token: String) {
        // The body carries the string android, the OS API level as text and the token.
        ApiClient.createApiRetrofit().create(ApiService::class.java)
            .registerDevice(DeviceBody(DeviceInfo("android", Build.VERSION.SDK_INT.toString(), token)))
            .enqueue(TokenSendCallback(this, token))
    }
}
