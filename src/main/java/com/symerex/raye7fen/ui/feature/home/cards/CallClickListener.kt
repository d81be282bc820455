/*
 * Each click hands the driver's phone number to HomeCallbacks.onNoteChanged and then logs a "call"
 * analytics event tagged with user_type passenger.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks

internal class CallClickListener(private val holder: ActiveTripViewHolder, private val callBack: HomeCallbacks, private val pick: PickupDetails) : View.OnClickListener {
    override fun onClick(view: View?) {
        callBack.onNoteChanged(pick.driver.phoneNumber)
        // The event is logged on every click, whatever the callback did with the number.
        AnalyticsManager
            .getInstance(holder.itemView.context)
            .logEventWithParams("call",
                Pair("user_type","passenger"))
    }
}
