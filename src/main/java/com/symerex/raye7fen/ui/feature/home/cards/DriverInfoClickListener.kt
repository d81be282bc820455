/*
 * Shows the driver's details through the showDriverDetails extension, using the hosting activity's
 * support fragment manager.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.symerex.raye7fen.common.showDriverDetails
import com.symerex.raye7fen.model.pickup.PickupDetails

internal class DriverInfoClickListener( private val holder: ActiveTripViewHolder,private val pick: PickupDetails) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The cast requires the holder's view to live in an AppCompatActivity context; any other
        // context throws ClassCastException.
        pick.driver.showDriverDetails(
            (holder.itemView.context as AppCompatActivity).supportFragmentManager)
    }
}
