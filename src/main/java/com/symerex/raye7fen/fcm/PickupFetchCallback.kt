package com.symerex.raye7fen.fcm

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.schedule.TripResponse
import com.symerex.raye7fen.ui.feature.matchedpassengers.MatchedPassengersActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows a pickup suggestion (notification type [notificationType]) once its trip's details
 * arrive: a tap opens the matched passengers of that trip. Nothing is shown when the request
 * fails.
 */
class PickupFetchCallback(
    private val service: MyFirebaseMessagingService,
    private val context: Context,
    private val notificationType: String,
    private val tripId: Int,
    private val alert: String
) : Callback<TripResponse> {

    override fun onFailure(call: Call<TripResponse>, t: Throwable) {
        t.printStackTrace()
    }

    override fun onResponse(call: Call<TripResponse>, response: Response<TripResponse>) {
        if (!response.isSuccessful || response.body() == null) return
        val intent = Intent(context, MatchedPassengersActivity::class.java)
        intent.putExtra("trip", response.body()!!.trip)
        val pendingIntent = PendingIntent.getActivity(context, tripId, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        service.showNotification(tripId, context.getString(R.string.app_name), alert, pendingIntent)
    }
}
