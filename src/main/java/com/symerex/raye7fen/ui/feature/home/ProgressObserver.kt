/*
 * Passes each loading flag straight to the fragment's setLoading, for both true and false.
 */
package com.symerex.raye7fen.ui.feature.home

import androidx.lifecycle.Observer

internal class ProgressObserver(private val fragment: HomeFragment) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        fragment.setLoading(it)
    }

}
