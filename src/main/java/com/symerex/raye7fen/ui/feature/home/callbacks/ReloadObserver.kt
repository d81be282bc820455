/*
 * Dismisses the bottom sheet when a true reload flag is emitted, and ignores false.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import androidx.lifecycle.Observer

class ReloadObserver(private val fragment: EditTripPickupBottomSheet) : Observer<Boolean> {
    override fun onChanged(reload: Boolean) {
        if (reload == true)
            fragment.dismiss()
    }

}
