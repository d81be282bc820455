/*
 * Enables or disables both map buttons together from saveSuccess, and a null value throws.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_places.*

internal class MapButtonsEnabledObserver(private val fragment: CommutePlacesFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        fragment.iv_home_map.isEnabled = t!!
        fragment.iv_work_map.isEnabled = t
    }
}
