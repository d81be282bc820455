/*
 * Opens the place picker with the work request code, so the result replaces the work place.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.view.View

internal class WorkMapClickListener(private val fragment: CommutePlacesFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.openPlacePicker(fragment.workRequestCode)
    }
}
