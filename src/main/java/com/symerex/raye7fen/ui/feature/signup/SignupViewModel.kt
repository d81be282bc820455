/*
 * Drives the signup screen. It holds the data-bound email, enables the button while that email
 * validates, and starts Retrofit requests. Each request sets loadingEvent to true and hands this
 * instance to a callback class. The callbacks clear loading, store auth headers through
 * storeAuthHeaders, and post results on the SingleLiveEvent fields. submit chooses among three
 * flows from the stored user's isHaveWorkEmail flag.
 */
package com.symerex.raye7fen.ui.feature.signup

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.common.SessionPrefs
import com.symerex.raye7fen.common.SingleLiveEvent
import com.symerex.raye7fen.community.CommunityRequest
import com.symerex.raye7fen.community.PostCommunity
import com.symerex.raye7fen.model2.NewEmailUserModel
import com.symerex.raye7fen.model2.ProviderLogin
import com.symerex.raye7fen.model2.UserFacebookToken
import com.symerex.raye7fen.model2.UserHolder
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.network.ApiService
import retrofit2.Response

open class SignupViewModel(val sharedPrefs: SessionPrefs, val api: ApiService) : ViewModel() {
    /**
     * Starts as null while submit and both sign-up paths dereference it with !!, so reset or the
     * view must assign it before those calls.
     */
    var email: ObservableField<String>? = null
    var buttonEnabled: ObservableBoolean? = ObservableBoolean(false)
    var loadingEvent = SingleLiveEvent<Boolean>()
    var errorEvent = SingleLiveEvent<Throwable>()
    var authUserEvent = SingleLiveEvent<UserProfile>()
    var userIdEvent = SingleLiveEvent<Int>()
    var subscribedEvent = SingleLiveEvent<Boolean>()
    var messageIdEvent = SingleLiveEvent<Int>()
    var messageEvent = SingleLiveEvent<String>()
    val userEvent = SingleLiveEvent<UserProfile>()
    val emailErrorEvent = SingleLiveEvent<String>()
    /**
     * Set by PhoneSignupCallback from the returned user's communitySubscriptionId.
     */
    var userId: Int? = 0

    fun fetchConfig() {
        loadingEvent.value = true
        api.getUserCommunities().enqueue(CommunityCallback(this))
    }

    fun reset() {
        buttonEnabled?.set(false)
        // Gives email a non-null empty value so later reads through !! do not throw.
        email = ObservableField("")

    }

    fun submit() {
        // Three-way choice: false subscribes the typed email directly. True registers the device
        // with the pending subscription token. Null, from no stored user or an unset flag,
        // authenticates with the email and stored phone, and that callback then calls
        // subscribeEmail.
        if (sharedPrefs.getUser()?.isHaveWorkEmail == false)
            subscribeEmail(email?.get()!!)
        else if (sharedPrefs.getUser()?.isHaveWorkEmail == true)
            signUpWithPhone()
        else
            signUpWithEmail()
    }

    fun checkEmail() {
        loadingEvent.value = true
        // Throws if no user is stored.
        val userProfile = sharedPrefs.getUser()!!
        api.resendCommunitySubscription(userProfile.communitySubscriptionId)
            .enqueue(SubscriptionCallback(this))
    }

    fun subscribeEmail(email: String) {
        loadingEvent.value = true
        // The entered email is sent as the subscription proof under the fixed type
        // EmailCommunitySubscription.
        val communityRequest = CommunityRequest(
            subscriptionProof = email,
            type = "EmailCommunitySubscription"
        )
        val postCommunity = PostCommunity(
            communitySubscription = communityRequest
        )
        api.createCommunitySubscription(postCommunity).enqueue(SubscribeEmailCallback(this))
    }

    /**
     * The signature matches a text-change binding; only s is used, and the button state is
     * recomputed on every change.
     */
    fun onEmailChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (DateUtils.isValidEmail(s.toString()))
            buttonEnabled?.set(true)
        else buttonEnabled?.set(false)
    }

    private fun signUpWithPhone() {
        loadingEvent.value = true
        // Requires a stored user with a pending subscription, since neither is null-checked here.
        var token = sharedPrefs.getUser().pendingSubscription.token
        var email = email?.get()!!
        api.registerDevice(NewEmailUserModel(token, email)).enqueue(PhoneSignupCallback(this))

    }

    private fun signUpWithEmail() {
        loadingEvent.value = true
        val email = this.email?.get()!!
        // Falls back to an empty string when nothing is stored under "phone".
        val phone = sharedPrefs.getString("phone", "")!!
        api.authenticate(ProviderLogin(email, phone, "email"))
            .enqueue(EmailSubmitCallback(this))
    }

    fun loginWithFacebook(userFacebookToken: UserFacebookToken) {
        loadingEvent.value = true
        api.signUpWithFacebook(userFacebookToken).enqueue(FacebookLoginCallback(this))
    }

    companion object {
        /**
         * Lets the callback classes reach the private saveHeaders.
         */
        fun storeAuthHeaders(viewModel: SignupViewModel, response: Response<UserHolder>) {
            viewModel.saveHeaders(response)
        }
    }

    // Keeps the auth headers of the response for later requests.
    private fun saveHeaders(response: Response<UserHolder>) {
        // Missing headers yield null, which is passed to setString unchanged.
        sharedPrefs.setString("UIDPref", response.headers()["uid"])
        sharedPrefs.setString("ClientIdPref", response.headers()["client"])
        sharedPrefs.setString("AccessTokenPref", response.headers()["access-token"])
    }

}
