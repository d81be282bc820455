package com.symerex.raye7fen.ui.feature.home.callbacks

import android.widget.TextView
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R

/**
 * Sets the time_details_tv text from each emitted Int, which setText(Int) treats as a string
 * resource id.
 */
class TimeDetailsObserver(private val fragment: EditTripPickupBottomSheet) : Observer<Int> {
    override fun onChanged(integer: Int) {
        // requireView throws if this runs after the fragment's view is destroyed.
        fragment.requireView().findViewById<TextView>(R.id.time_details_tv).setText(integer)
    }

}
