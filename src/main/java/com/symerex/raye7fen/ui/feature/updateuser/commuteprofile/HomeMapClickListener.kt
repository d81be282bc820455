/*
 * Opens the place picker with the home request code, so the result replaces the home place.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.view.View

internal class HomeMapClickListener(private val fragment: CommutePlacesFragment) : View.OnClickListener {


    override fun onClick(v: View) {
        fragment.openPlacePicker(fragment.homeRequestCode)
    }
}
