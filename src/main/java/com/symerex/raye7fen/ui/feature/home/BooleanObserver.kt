/*
 * Passes each Boolean emitted by the observed LiveData straight to the host fragment's setLoading.
 */
package com.symerex.raye7fen.ui.feature.home

import androidx.lifecycle.Observer

class BooleanObserver (private val host: DriverHomeFragment) : Observer<Boolean> {

    override fun onChanged(loading: Boolean) {
        host.setLoading(loading)
    }
}
