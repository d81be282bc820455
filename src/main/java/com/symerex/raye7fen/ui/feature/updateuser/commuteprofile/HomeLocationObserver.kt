/*
 * Writes each address string from homeAddressEvent into the home label, and a null value throws.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_places.*

internal class HomeLocationObserver(private val fragment: CommutePlacesFragment) : Observer<String> {
    override fun onChanged(t: String?) {
        fragment.tv_home_location.text = t!!
    }
}
