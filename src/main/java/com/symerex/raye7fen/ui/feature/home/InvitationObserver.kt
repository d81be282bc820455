/*
 * For each pickup invitation emitted, logs a passenger_schedule analytics event and opens a pickup
 * dialog for it. It also attaches a cancel listener that reports the same invitation back to the
 * fragment.
 */
package com.symerex.raye7fen.ui.feature.home

import android.app.Dialog
import androidx.lifecycle.Observer
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.model.pickup.PickupDetails

internal class InvitationObserver(val fragment: HomeFragment) : Observer<PickupDetails> {
    override fun onChanged(invitation: PickupDetails) {
        AnalyticsManager.getInstance(fragment.activity!!).logEvent("passenger_schedule")
        val pickupDialog: Dialog = PickupDialog(fragment.activity!!, invitation, fragment)
        pickupDialog.setOnCancelListener(InvitationCancelListener(this, invitation))
        pickupDialog.show()
    }

}
