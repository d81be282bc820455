/*
 * Builds ProfileViewModel for ViewModelProvider from the given resources, preferences and API
 * service; when no service is passed, a new one is created from ApiClient's Retrofit each time the
 * factory is constructed.
 */
package com.symerex.raye7fen.presenter

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.network.ApiClient
import com.symerex.raye7fen.network.ApiService

@Suppress("UNCHECKED_CAST")
class ProfileViewModelFactory(
    private val resources: Resources,
    private val sharedPrefs: AppPreferences,
    private val api: ApiService = ApiClient.createApiRetrofit().create(ApiService::class.java)
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T = when {
        // isAssignableFrom also matches a supertype such as ViewModel itself; any other class
        // throws.
        modelClass.isAssignableFrom(ProfileViewModel::class.java) -> ProfileViewModel(sharedPrefs, api, resources) as T
        else -> throw IllegalArgumentException("viewModel is not exist")
    }

}
