/*
 * Holds the referral screen's state as five single-shot events and starts the network request.
 * submitReferral sets loading to true and enqueues the call. ReferralCallback later sets loading
 * back to false and posts exactly one outcome event.
 */
package com.symerex.raye7fen.ui.feature.referral

import androidx.lifecycle.ViewModel
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.common.SingleLiveEvent
import com.symerex.raye7fen.referral.ReferralRequest
import com.symerex.raye7fen.network.ApiService

class ReferralViewModel(private val sharedPrefs: SharedPrefs, private val api: ApiService) : ViewModel() {
    val loadingState = SingleLiveEvent<Boolean>()
    val errorState = SingleLiveEvent<Throwable>()
    val genericErrorMessage = SingleLiveEvent<String>()
    val invalidCodeMessage = SingleLiveEvent<String>()
    val successMessage = SingleLiveEvent<String>()

    fun submitReferral(referralRequest: ReferralRequest) {
        // Loading is set before enqueueing, so the progress dialog appears before any callback can
        // dismiss it.
        loadingState.value = true

        api.addReferral(referralRequest).enqueue(ReferralCallback(this))
    }
}
