/*
 * Retrofit callback for the matched-drivers call that reports into the view model. Each outcome
 * clears loading first. A network failure posts the throwable, and an unsuccessful response posts
 * the parsed error message.
 */
package com.symerex.raye7fen.ui.feature.matcheddivers

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.matching.MatchedDrivers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DriversResponseCallback(private val viewModel: MatchedDriversViewModel) : Callback<MatchedDrivers> {

    override fun onFailure(call: Call<MatchedDrivers>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<MatchedDrivers>, response: Response<MatchedDrivers>) {
        viewModel.loading.value = false
        if (response.isSuccessful) {
            // Pairs the body with the current targets list, which init seeds as empty; the same
            // body then goes to two more events.
            viewModel.driversAndRoutes.value = Pair(response.body()!!, viewModel.drivers.value!!)
            viewModel.tripResponse.value = response.body()
            viewModel.driversResponse.value = response.body()!!
        } else {
            val errorWrapper = response.handleError()
            viewModel.message.value = errorWrapper.message
        }
    }
}
