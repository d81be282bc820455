/*
 * Starts the fragment's place picker when the place field is tapped.
 */
package com.symerex.raye7fen.ui.feature.updateuser.completesignup

import android.view.View

/**
 * Handle place click
 */
internal class PlaceClickListener(private val fragment: CompleteUserFormFragment): View.OnClickListener {

    override fun onClick(view: View) {
        fragment.launchPlacePicker()
    }
}
