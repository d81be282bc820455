/*
 * Factory that builds MatchedDriversViewModel from preferences, an API and the user's pickup. The
 * API defaults to a BackEndApi created from WebServiceClient's client, and callers can pass their
 * own.
 */
package com.symerex.raye7fen.ui.feature.matcheddivers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.network.BackEndApi
import com.symerex.raye7fen.network.WebServiceClient

class MatchedDriversViewModelFactory(private val sharedPrefs: AppPreferences,
                                     private val api: BackEndApi = WebServiceClient.getClient().create(BackEndApi::class.java),
                                     private val userPickup: PickupDetails) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts MatchedDriversViewModel or any supertype of it; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(MatchedDriversViewModel::class.java)) {
            return MatchedDriversViewModel(sharedPrefs, api, userPickup) as T
        } else {
            throw IllegalArgumentException("viewModel is not exist")
        }
    }
}
