/*
 * Writes the name of each emitted UserLocation into the from_address_tv text view of the bottom
 * sheet.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import android.widget.TextView
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model2.UserLocation

class FromAddressObserver(private val fragment: EditTripPickupBottomSheet) : Observer<UserLocation> {
    override fun onChanged(userLocation: UserLocation) {
        // Each new value replaces the previous text, and requireView throws when the fragment's
        // view is gone.
        fragment.requireView().findViewById<TextView>(R.id.from_address_tv)
            .setText(userLocation.name)
    }

}
