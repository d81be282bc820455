/*
 * Writes the name of each emitted UserLocation into the to_address_tv text view, which pairs with
 * FromAddressObserver's origin field.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import android.widget.TextView
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model2.UserLocation

class ToAddressObserver(private val fragment: EditTripPickupBottomSheet) : Observer<UserLocation> {
    override fun onChanged(userLocation: UserLocation) {
        // Each new value overwrites the earlier text.
        fragment.requireView().findViewById<TextView>(R.id.to_address_tv)
            .setText(userLocation.name)
    }

}
