/*
 * Forwards a click to WorkAddressFragment.openPlacePicker, which launches the picker and waits for
 * its result.
 */
package com.symerex.raye7fen.ui.feature.updateuser.completesignup

import android.view.View

internal class OpenPlacePickerListener(private val fragment: WorkAddressFragment): View.OnClickListener {
    override fun onClick(v: View) {
        fragment.openPlacePicker()
    }
}
