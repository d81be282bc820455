/*
 * Builds CommunicationViewModel for ViewModelProvider and passes its own constructor arguments
 * through. By default, api is a BackEndApi created from WebServiceClient's client.
 */
package com.symerex.raye7fen.ui.feature.communication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.network.WebServiceClient
import com.symerex.raye7fen.network.BackEndApi

class CommunicationViewModelFactory(
    private val sharedPrefs: AppPreferences,
    private val api: BackEndApi = WebServiceClient.getClient().create(BackEndApi::class.java),
    private val useAlternateSource: Boolean, private val targetId: Int
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Accepts only CommunicationViewModel or one of its supertypes, and any other class causes
        // an IllegalArgumentException.
        if (!modelClass.isAssignableFrom(CommunicationViewModel::class.java))
            throw IllegalArgumentException("viewModel is not exist")
        return CommunicationViewModel(sharedPrefs, api, useAlternateSource, targetId) as T
    }
}
