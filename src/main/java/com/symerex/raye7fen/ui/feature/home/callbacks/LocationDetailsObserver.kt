/*
 * Sets the location_details_tv text from each emitted Int, which setText(Int) resolves as a string
 * resource id.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import android.widget.TextView
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R

class LocationDetailsObserver(private val fragment: EditTripPickupBottomSheet) :
    Observer<Int> {
    override fun onChanged(integer: Int) {
        // The Int must be a valid string resource id, or resource lookup fails at runtime.
        fragment.requireView().findViewById<TextView>(R.id.location_details_tv).setText(integer)
    }

}
