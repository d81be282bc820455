/*
 * Holds the profile screen's state as four event streams. loadProfile sets loading to true and
 * enqueues the API request. ProfileCallback later writes loading, error, message or profile, which
 * the activity observes.
 */
package com.symerex.raye7fen.ui.feature.profile

import androidx.lifecycle.ViewModel
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.SingleLiveEvent
import com.symerex.raye7fen.data.model2.UserProfile
import com.symerex.raye7fen.network.ApiService

class ProfileViewModel(private val sharedPrefs: AppPreferences, private val api: ApiService) :
    ViewModel() {

    /**
     * The private setter stops other classes from replacing these event objects, but
     * ProfileCallback still writes their values.
     */
    var loading = SingleLiveEvent<Boolean>()
        private set
    var error = SingleLiveEvent<Throwable>()
        private set
    var message = SingleLiveEvent<String>()
        private set
    var profile = SingleLiveEvent<UserProfile>()
        private set

    fun loadProfile(userId: Int) {
        loading.value = true
        api.getUserProfile(userId).enqueue(ProfileCallback(this))
    }

}
