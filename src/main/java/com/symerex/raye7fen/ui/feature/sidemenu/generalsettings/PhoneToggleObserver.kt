/*
 * Handles the result of a phone switch toggle: false flips the switch back, true reloads the
 * settings items, and null throws on the assertion.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.widget.Switch
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R

internal class PhoneToggleObserver(private val activity: GeneralSettingsActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (!t!!) {
            activity.findViewById<Switch>(R.id.phone_switch).isChecked=!activity.findViewById<Switch>(R.id.phone_switch).isChecked
        } else
            activity.viewModel.loadItems()
    }
}
