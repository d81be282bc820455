/*
 * Loads the pickup for the home screen and sends each HTTP error code to its own view model field.
 * Loading is cleared first on both reply and failure, and transport failures go to error.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.ErrorCode
import com.symerex.raye7fen.model.pickup.PickupHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommunityListCallback(private val viewModel: HomeViewModel): Callback<PickupHolder> {
    override fun onFailure(call: Call<PickupHolder>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<PickupHolder>, response: Response<PickupHolder>) {
        viewModel.loading.value = false

        if (response.isSuccessful) {
            // A null body or null pickup stores null.
            viewModel.pickup.value = response.body()?.pickup
        } else {
            val err = handleError(response)

            // The branches do not overlap: missing evaluations only reloads the user with no
            // message, a negative balance goes to the subtitle, and any other code goes to
            // messageText.
            if(err.errorCode == ErrorCode.ERROR_MISSING_EVALUATIONS){
                viewModel.loadCurrentUser()
            }else if(err.errorCode == ErrorCode.ERROR_NEGATIVE_BALANCE){
                viewModel.subtitleText.value = err.errorMessage
            }else{
                viewModel.messageText.value = err.errorMessage
            }
        }
    }
}
