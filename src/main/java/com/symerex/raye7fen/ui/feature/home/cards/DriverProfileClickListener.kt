/*
 * Forwards the pickup driver's phone number to HomeCallbacks.onNoteChanged when the view is
 * tapped. What happens with the number is up to the callback.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks

internal class DriverProfileClickListener(
    private val callBack: HomeCallbacks,
    private val pickup: PickupDetails
) : View.OnClickListener {
    override fun onClick(v: View) {
        callBack.onNoteChanged(pickup.driver.phoneNumber)
    }
}
