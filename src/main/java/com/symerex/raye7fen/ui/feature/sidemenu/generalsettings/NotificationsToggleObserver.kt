/*
 * Handles the result of a notification toggle: false flips the switch back to its prior state, and
 * true reloads the settings items.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.widget.Switch
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R

internal class NotificationsToggleObserver(private val activity: GeneralSettingsActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        // A null emission throws on this non-null assertion.
        if (!t!!) {
            activity.findViewById<Switch>(R.id.notifications_switch).isChecked =
                    !activity.findViewById<Switch>(R.id.notifications_switch).isChecked
        } else
            activity.viewModel.loadItems()
    }
}
