/*
 * Holds the referral screen's state as four one-shot live streams. It starts the settings request,
 * and ReferralCallback writes the results back into those streams.
 */
package com.symerex.raye7fen.ui.feature.referfriends

import androidx.lifecycle.ViewModel
import com.symerex.raye7fen.common.SessionPrefs
import com.symerex.raye7fen.common.SingleLiveEvent
import com.symerex.raye7fen.referral.ReferralValue
import com.symerex.raye7fen.network.ApiService

class ReferFriendsViewModel(
    private val sharedPrefs: SessionPrefs,
    private val api: ApiService
) : ViewModel() {

    val loadingLiveData = SingleLiveEvent<Boolean>()
    val errorLiveData = SingleLiveEvent<Throwable>()
    val messageLiveData = SingleLiveEvent<String>()
    val referralLiveData = SingleLiveEvent<ReferralValue?>()

    fun fetchReferral() {
        // Loading is raised before enqueueing. The callback lowers it on both success and failure,
        // and Retrofit on Android delivers that callback on the main thread.
        loadingLiveData.value = true
        val call = api.getSettings()
        call.enqueue(ReferralCallback(this))
    }
}
