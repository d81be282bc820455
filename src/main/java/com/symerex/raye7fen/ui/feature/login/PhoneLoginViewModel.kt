/*
 * Drives the phone and email login flows on top of SignupViewModel's api, sharedPrefs and event
 * fields. Each request sets loadingEvent to true and enqueues a call whose result is handled by a
 * separate callback class. Those callbacks reach back into this view model through the companion
 * functions. Screens observe the SingleLiveEvents exposed by the getters for loading, the user
 * profile, signup-required and the signup-with-phone flag.
 */
package com.symerex.raye7fen.ui.feature.login

import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.SingleLiveEvent
import com.symerex.raye7fen.model2.UserHolder
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.network.ApiService
import com.symerex.raye7fen.ui.feature.signup.SignupViewModel
import retrofit2.Response

class PhoneLoginViewModel(sharedPrefs: AppPreferences, api: ApiService) : SignupViewModel(sharedPrefs, api) {

    internal val loading = SingleLiveEvent<Boolean>()
    private val message = SingleLiveEvent<String>()
    internal val signupRequired = SingleLiveEvent<Boolean>()
    internal val user = SingleLiveEvent<UserProfile>()
    private val verified = SingleLiveEvent<Boolean>()

    fun loginWithEmail(email: String) {
        loadingEvent.value = true
        api.loginWithEmail(sharedPrefs.deviceToken, email).enqueue(LoginApiCallback(this))
    }

    private fun loadProfile() {
        api.addDeviceToUser(sharedPrefs.deviceToken).enqueue(VoidApiCallback(this))
    }

    fun requestOtp(phone: String) {
        loadingEvent.value = true
        api.verifyPhone(phone).enqueue(VoidResultCallback(this))
    }

    fun verifyCode(phone: String, code: String) {
        loadingEvent.value = true
        api.loginWithPhone(phone, code).enqueue(PhoneLoginApiCallback(this, phone))
    }

    /**
     * Replaces the inherited errorEvent and loadingEvent with fresh instances for each view model
     * created.
     */
    init {
        errorEvent = SingleLiveEvent()
        loadingEvent = SingleLiveEvent()
    }

    /**
     * Copies the uid, client and access-token response headers into preferences. A missing header
     * passes null to setString.
     */
    private fun saveSession(response: Response<UserHolder>) {
        sharedPrefs.setString("UIDPref", response.headers().get("uid"))
        sharedPrefs.setString("ClientIdPref", response.headers().get("client"))
        sharedPrefs.setString("AccessTokenPref", response.headers().get("access-token"))
    }

    fun getUserProfile(): SingleLiveEvent<UserProfile> {
        return user
    }

    /**
     * Returns the inherited loadingEvent, which the requests set, not the loading field declared
     * in this class.
     */
    fun getLoadingState(): SingleLiveEvent<Boolean> {
        return loadingEvent
    }

    fun getSignupRequiredState(): SingleLiveEvent<Boolean> {
        return signupRequired
    }

    /**
     * Only raises the verified flag for observers of getSignUpWithPhoneFlag; it makes no request.
     */
    fun signUpWithEmail() {
        verified.value = true
    }

    fun getSignUpWithPhoneFlag(): SingleLiveEvent<Boolean> {
        return verified
    }

    // Entry points for the API callbacks, which live in their own classes
    companion object {

        internal fun refreshProfile(viewModel: PhoneLoginViewModel) {
            viewModel.loadProfile()
        }

        internal fun handleLoginResponse(viewModel: PhoneLoginViewModel, response: Response<UserHolder>) {
            viewModel.saveSession(response)
        }
    }

}
