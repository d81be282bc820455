/*
 * Handles a tap on a passenger row's call control by passing the trip's phone number to the home
 * callback's onNoteChanged and logging a "call" analytics event.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.model.schedule.PassengerRequest

internal class CallDriverClickListener(
    private val holder: PassengerAdapter.PassengerViewHolder,
    private val callback: HomeCallbacks,
        private val trip: PassengerRequest) : View.OnClickListener {





    override fun onClick(v: View?) {
        callback.onNoteChanged(trip.phoneNumber);
        // The analytics context comes from the row's item view.
        AnalyticsManager.getInstance(holder
                .itemView.context).logEventWithParams("call", Pair("user_type", "driver"))
    }
}
