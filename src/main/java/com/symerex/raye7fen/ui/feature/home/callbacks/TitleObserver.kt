/*
 * Sets the bottom sheet's tv_title text from each emitted Int, which setText(Int) treats as a
 * string resource id.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import android.widget.TextView
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R

class TitleObserver(private val fragment: EditTripPickupBottomSheet) : Observer<Int> {
    override fun onChanged(integer: Int) {
        // requireView throws if the fragment's view has already been destroyed.
        fragment.requireView().findViewById<TextView>(R.id.tv_title).setText(integer)
    }

}
