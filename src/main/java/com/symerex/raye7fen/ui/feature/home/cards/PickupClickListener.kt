/*
 * Sends the pickup straight to HomeCallbacks.onPickupCancelled when the attached view is tapped,
 * with no confirmation step in between.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks

internal class PickupClickListener(
    private val callBack: HomeCallbacks,
    private val pickup: PickupDetails
) : View.OnClickListener {
    override fun onClick(v: View) {
        callBack.onPickupCancelled(pickup)
    }
}
