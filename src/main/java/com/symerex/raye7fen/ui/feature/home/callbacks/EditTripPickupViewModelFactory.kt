/*
 * Builds a TripEditViewModel from the stored prefs, a backend API client and the trip-pickup
 * entity. When no api is passed, a new client is created from WebServiceClient each time a factory
 * is made.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.edit.EditTripPickup
import com.symerex.raye7fen.network.BackEndApi
import com.symerex.raye7fen.network.WebServiceClient

class EditTripPickupViewModelFactory(
    private val sharedPrefs: SharedPrefs,
    private val api: BackEndApi = WebServiceClient.getClient().create(BackEndApi::class.java),
    private val editTripPickupEntity: EditTripPickup

) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {

        // Any requested class that TripEditViewModel cannot satisfy ends in an
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(TripEditViewModel::class.java))
            return TripEditViewModel(sharedPrefs, api, editTripPickupEntity) as T

        throw IllegalArgumentException("viewModel is not exist")
    }
}
