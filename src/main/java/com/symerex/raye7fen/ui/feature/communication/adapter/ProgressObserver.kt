/*
 * Observer that shows the progress bar while the observed value is true and hides it with GONE,
 * freeing its layout space, when the value is false.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R

internal class ProgressObserver(private val fragment: ChatFragment) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        // A null value throws NullPointerException here.
        if (it!!) {
            fragment.requireView().findViewById<ProgressBar>(R.id.progress).visibility =
                View.VISIBLE
        } else {
            fragment.requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        }
    }
}
