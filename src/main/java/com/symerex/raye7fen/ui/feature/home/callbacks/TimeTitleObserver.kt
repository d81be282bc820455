/*
 * Sets the time_title view's text from each emitted Int, which setText(Int) resolves as a string
 * resource id.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import android.widget.TextView
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R

class TimeTitleObserver(private val fragment: EditTripPickupBottomSheet) : Observer<Int> {
    override fun onChanged(integer: Int) {
        // A value that is not a string resource id fails the resource lookup.
        fragment.requireView().findViewById<TextView>(R.id.time_title).setText(integer)
    }

}
