/*
 * Restarts the session each time the observed flag emits, whatever its value, including false or
 * null.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import androidx.lifecycle.Observer

internal class FailureObserver(private val activity: GeneralSettingsActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        GeneralSettingsActivity.restartSession(activity)
    }
}
