package com.symerex.raye7fen.fcm

import android.content.Context
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Result of marking a drivers request's notification log as delivered. Nothing follows either
 * outcome.
 */
class PickupDeliveredCallback(
    private val service: MyFirebaseMessagingService,
    private val context: Context
) : Callback<Void> {
    override fun onFailure(call: Call<Void>, t: Throwable) {
        t.printStackTrace()
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        // Ignore
    }
}
