/*
 * Shows the pickup driver's picture popup when tapped, using showPopUpImage with the activity's
 * support fragment manager.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.symerex.raye7fen.common.showPopUpImage
import com.symerex.raye7fen.model.pickup.PickupDetails

internal class DriverClickListener(
    private val holder: InvitedHolder,
    private val pickup: PickupDetails
) : View.OnClickListener {
    override fun onClick(v: View) {
        val driver = pickup.driver
        // The cast throws ClassCastException unless the itemView context is an AppCompatActivity.
        driver.showPopUpImage((holder.itemView.context as AppCompatActivity).supportFragmentManager)
    }
}
