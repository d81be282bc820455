/*
 * Holds the side menu's network state. Each public function enqueues one ApiService call with a
 * matching callback class, and that callback receives this view model and writes results into its
 * public event fields. Functions that set loading to true rely on their callback to set it back to
 * false; loadDrivenPoints never touches loading. SideMenuActivity observes loading, error,
 * toastMessage and drivenPoints.
 */
package com.symerex.raye7fen.ui.feature.sidemenu

import androidx.lifecycle.ViewModel
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.SingleLiveEvent
import com.symerex.raye7fen.matching2.MatchingSettingRequest
import com.symerex.raye7fen.matching2.MatchingSettingResponse
import com.symerex.raye7fen.matching2.UserSettingRequest
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.network.ApiService

class SideMenuViewModel(private val sharedPrefs: AppPreferences,
                        private val api: ApiService) : ViewModel() {
    val loading = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<Throwable>()
    val toastMessage = SingleLiveEvent<String>()
    val tokenUpdated = SingleLiveEvent<Boolean>()
    val drivenPoints = SingleLiveEvent<Int>()
    val matchingSettingUpdated = SingleLiveEvent<Boolean>()
    val userSettingUpdated = SingleLiveEvent<Boolean>()
    val items = SingleLiveEvent<List<MatchingSettingResponse>>()
    val user = SingleLiveEvent<UserProfile>()

    fun updateToken(token: String) {
        // Sends the stored device token together with the new token to removeDevice; the outcome
        // shows up in tokenUpdated.
        api.removeDevice(sharedPrefs.deviceToken, token)
                .enqueue(TokenUpdateCallback(this))
    }

    fun loadDrivenPoints() {
        api.getUserWallet()
                .enqueue(DrivenPointsCallback(this))
    }

    fun loadItems() {
        loading.value = true
        api.getUserSettings()
                .enqueue(UserProfileCallback(this))
    }

    fun updateMatchingSetting(matchingSettingRequest: MatchingSettingRequest) {
        loading.value = true
        api.configureMatchingSettings(matchingSettingRequest).enqueue(MatchingSettingCallback(this))
    }

    fun updateUserSettings(userSettingRequest: UserSettingRequest) {
        loading.value = true
        api.updateSettings(userSettingRequest).enqueue(UserSettingCallback(this))
    }

    fun updateUser(user: UserProfile) {
        loading.value = true
        // Posts the profile to createCommunitySubscription; the returned user arrives in the user
        // event.
        api.createCommunitySubscription(user).enqueue(UserUpdateCallback(this))
    }
}
