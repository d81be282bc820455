/*
 * Shows each emitted String as a long toast, using the fragment's activity as the context.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import android.widget.Toast
import androidx.lifecycle.Observer

class ToastObserver(private val fragment: EditTripPickupBottomSheet) : Observer<String> {
    /**
     * Every emission shows a new toast, so repeated values show repeated toasts.
     */
    override fun onChanged(s: String) {
        Toast.makeText(
            this.fragment.activity,
            s,
            Toast.LENGTH_LONG).show()
    }

}
