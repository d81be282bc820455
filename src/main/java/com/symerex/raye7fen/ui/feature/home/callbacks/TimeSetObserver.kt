package com.symerex.raye7fen.ui.feature.home.callbacks

import android.widget.TextView
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R

/**
 * Puts each emitted String directly into the time_set_tv text view, with no resource lookup or
 * formatting.
 */
class TimeSetObserver(private val fragment: EditTripPickupBottomSheet) : Observer<String> {
    override fun onChanged(timeSet: String) {
        // Each value replaces the prior text, and requireView throws if the view no longer exists.
        fragment.requireView().findViewById<TextView>(R.id.time_set_tv).setText(
            timeSet
        )
    }

}
