/*
 * Reacts to each accepted-invitation signal by logging accept_invitation tagged with location
 * Home, then showing a dialog for the added passenger.
 */
package com.symerex.raye7fen.ui.feature.home

import androidx.lifecycle.Observer

import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.model.pickup.PassengerAdded
import com.segment.analytics.Properties

internal class InvitationAcceptedObserver(private val fragment: HomeFragment): Observer<PassengerAdded> {
    override fun onChanged(signal: PassengerAdded?) {
        // The fragment must be attached, because its activity is force-unwrapped here.
        AnalyticsManager.getInstance(fragment.activity!!).logEventWithProperties("accept_invitation", Properties()
                .putValue("location", "Home"))
        // A null emission throws here, since the signal is force-unwrapped.
        PassengerAddedDialog(fragment.requireContext(), signal!!).show()
    }
}
