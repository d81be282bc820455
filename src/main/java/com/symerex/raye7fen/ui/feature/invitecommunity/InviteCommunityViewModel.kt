/*
 * Holds the invite form's state and decides when an invite may be sent. The watchers copy typed
 * text into name and email and recompute emailValid. submitInvite checks the address, posts it
 * through ApiService and leaves InviteResponseCallback to clear loading and update invitedCount or
 * error. initialize and initResources must run before submitInvite, because the check and the
 * callback read both lateinit fields.
 */
package com.symerex.raye7fen.ui.feature.invitecommunity

import android.app.Application
import android.content.res.Resources
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.SingleLiveEvent
import com.symerex.raye7fen.common.checkDomain
import com.symerex.raye7fen.common.isEmail
import com.symerex.raye7fen.model2.InvitedUser
import com.symerex.raye7fen.model2.InvitedUserData
import com.symerex.raye7fen.network.ApiClient
import com.symerex.raye7fen.network.ApiService

open class InviteCommunityViewModel(application: Application): AndroidViewModel(application) {
    lateinit var sharedPrefs: AppPreferences
    lateinit var resources: Resources

    val invitedCount = SingleLiveEvent<Int>()
    val inviteEnabled = SingleLiveEvent<Boolean>()
    val emailValid = SingleLiveEvent<Boolean>()
    val loading = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<Throwable>()

    /**
     * Start with the domain warning hidden and the invite button disabled.
     */
    init {
        inviteEnabled.value = true
        emailValid.value = false
    }

    val name = ObservableField("")
    val email = ObservableField("")

    fun initialize(sharedPref: AppPreferences) {
        sharedPrefs = sharedPref

        if(sharedPrefs.getUser() != null)
            invitedCount.value = sharedPrefs.getUser()?.invitedUsersCount
        else invitedCount.value = 0
    }

    /**
     * Reached from the email box's watcher, so s is the email text and name holds the other box;
     * emailValid is true only while both are non-blank.
     */
    fun onNameChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        inviteEnabled.value = true
        emailValid.value = s.trim().isNotEmpty() && name.get()!!.trim().isNotEmpty()
    }

    fun onEmailChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        emailValid.value = s.trim().isNotEmpty() && email.get()!!.trim().isNotEmpty()
    }

    fun submitInvite() {
        // With no stored user the let yields null, which is not true, so the warning shows instead
        // of a request being sent.
        if (email.get()!!.isEmail() && sharedPrefs.getUser()?.email?.let { email.get()!!.checkDomain(it) } == true) {
            loading.value = true
            ApiClient.createApiRetrofit()
                .create(ApiService::class.java).
                    configureMatchingSettings(InvitedUser(InvitedUserData(name.get()!!, email.get()!!)))
                .enqueue(InviteResponseCallback(this, getApplication<Application>()))
        }

        else inviteEnabled.value = false
    }

    fun initResources(resources: Resources) {
        this.resources = resources
    }
}
