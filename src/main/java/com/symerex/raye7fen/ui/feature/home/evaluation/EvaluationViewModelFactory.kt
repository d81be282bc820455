/*
 * Supplies EvaluationViewModel with prefs, an API client and the users to evaluate; the API
 * defaults to a BackEndApi built from WebServiceClient.
 */
package com.symerex.raye7fen.ui.feature.home.evaluation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.evaluation.EvaluationUser
import com.symerex.raye7fen.network.BackEndApi
import com.symerex.raye7fen.network.WebServiceClient

class EvaluationViewModelFactory(
    private val sharedPrefs: SharedPrefs,
    private val api: BackEndApi = WebServiceClient.getClient().create(BackEndApi::class.java),
    private val users: List<EvaluationUser>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Only EvaluationViewModel or a supertype of it is accepted; any other class throws.
        if (!modelClass.isAssignableFrom(EvaluationViewModel::class.java)) {
            throw IllegalArgumentException("viewModel is not exist")
        }
        // The check above makes this cast hold.
        @Suppress("UNCHECKED_CAST")
        return EvaluationViewModel(
            sharedPrefs,
            api,
            users
        ) as T
    }
}
