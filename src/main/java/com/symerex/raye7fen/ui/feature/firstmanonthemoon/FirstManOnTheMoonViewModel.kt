/*
 * Holds the sign-in flow state for its screen as single-fire loading, success, dismiss and error
 * signals that observers watch. fetchPushToken starts a Firebase instance-id request whose
 * listener gets this view model, and sendPushToken posts the token with device details to
 * registerDevice. startSignIn logs in with the stored device token and user email, and saveSession
 * stores the returned user and auth headers. Callback classes outside this class reach the private
 * steps through the companion, so setPreferences must run before any network step reads
 * sharedPrefs.
 */
package com.symerex.raye7fen.ui.feature.firstmanonthemoon

import android.app.Application
import android.os.Build

import androidx.lifecycle.AndroidViewModel
import com.google.firebase.iid.FirebaseInstanceId
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.SingleLiveEvent
import com.symerex.raye7fen.model.DeviceBody
import com.symerex.raye7fen.model.DeviceInfo
import com.symerex.raye7fen.model2.UserHolder
import com.symerex.raye7fen.network.ApiClient
import com.symerex.raye7fen.network.ApiService
import retrofit2.Response

open class FirstManOnTheMoonViewModel(application: Application): AndroidViewModel(application) {
    /**
     * Reading this before setPreferences throws UninitializedPropertyAccessException, which
     * affects startSignIn and saveSession.
     */
    lateinit var sharedPrefs: AppPreferences
    val tokenLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val submitLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val successSignal: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val dismissSignal: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val errorSignal: SingleLiveEvent<Throwable> = SingleLiveEvent()

    /**
     * errorSignal is left without a value, so observers see it only when a throwable is posted.
     */
    init {
        tokenLoading.value = false
        submitLoading.value = false
        successSignal.value = false
        dismissSignal.value = false
    }

    fun fetchPushToken() {
        // Only the flag is raised here; the task listener receives this view model and is where
        // completion is handled.
        tokenLoading.value = true
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(TokenCompleteListener(this))
    }

    fun startSignIn() {
        submitLoading.value = true
        // A new Retrofit service is built on every call, and the device token and email are read
        // at the moment of the call.
        ApiClient.createApiRetrofit()
            .create(ApiService::class.java)
            .loginWithEmail(sharedPrefs.deviceToken, sharedPrefs.user.email)
            .enqueue(UserApiCallback(this, getApplication()))
    }

    fun setPreferences(sharedPref: AppPreferences) {
        sharedPrefs = sharedPref
    }

    private fun sendPushToken(token: String) {
        ApiClient.createApiRetrofit()
            .create(ApiService::class.java)
            .registerDevice(DeviceBody(DeviceInfo("android", Build.VERSION.SDK_INT.toString(), token)))
            .enqueue(VoidApiCallback(this, getApplication()))
    }

    private fun saveSession(response: Response<UserHolder>) {
        // The body is force-unwrapped, so a response without a body throws a NullPointerException
        // here.
        sharedPrefs.saveUser(response.body()!!.user)
        // Each header lookup gives null when the header is missing, and that value is passed to
        // setString unchanged.
        sharedPrefs.setString("UIDPref", response.headers()["uid"])
        sharedPrefs.setString("ClientIdPref", response.headers()["client"])
        sharedPrefs.setString("AccessTokenPref", response.headers()["access-token"])
    }

    // Entry points for the callbacks, which live in their own classes
    companion object {
        /**
         * These are internal, so only code in the same module can trigger the private steps.
         */
        internal fun sendPushTokenFor(viewModel: FirstManOnTheMoonViewModel, token: String) {
            viewModel.sendPushToken(token)
        }

        internal fun saveSessionFor(viewModel: FirstManOnTheMoonViewModel, response: Response<UserHolder>) {
            viewModel.saveSession(response)
        }
    }
}
