/*
 * Builds FeedbackViewModel from the preferences, ride ids and names the sheet supplies, and by
 * default from a Retrofit ApiService made by ApiClient.
 */
package com.symerex.raye7fen.ui.feature.home.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.network.ApiClient
import com.symerex.raye7fen.network.ApiService

class FeedbackViewModelFactory(
    private val sharedPrefs: AppPreferences,
    private val api: ApiService = ApiClient.createApiRetrofit().create(ApiService::class.java),
    private val pickupId: Int, private val tripId: Int, private val names: List<String>
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that FeedbackViewModel cannot be assigned to is refused, which also makes the
        // unchecked cast below hold.
        if (!modelClass.isAssignableFrom(FeedbackViewModel::class.java)) {
            throw IllegalArgumentException("viewModel is not exist")
        }

        @Suppress("UNCHECKED_CAST")
        return FeedbackViewModel(sharedPrefs, api,  pickupId, tripId, names) as T
    }

}
