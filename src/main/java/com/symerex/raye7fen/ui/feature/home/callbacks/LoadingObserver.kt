/*
 * Mirrors a loading flag onto the fragment's progressDialog, showing it on true and dismissing it
 * on false.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import androidx.lifecycle.Observer

class LoadingObserver(private val fragment: EditTripPickupBottomSheet) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean) {
        // A repeated true calls show again on the same dialog rather than opening a second one.
        if (isLoading)
            fragment.progressDialog.show()
        else
            fragment.progressDialog.dismiss()
    }

}
