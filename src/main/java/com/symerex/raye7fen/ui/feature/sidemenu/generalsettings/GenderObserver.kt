/*
 * Saves each emitted profile to shared preferences and sets the gender switch from the stored
 * user.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.widget.Switch
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model2.UserProfile

internal class GenderObserver(private val activity: GeneralSettingsActivity) :
    Observer<UserProfile> {
    override fun onChanged(it: UserProfile?) {
        activity.sharedPrefs.user = it
        // The value is read back from preferences rather than from the argument, so the switch
        // shows what was stored.
        activity.findViewById<Switch>(R.id.gender_switch).isChecked =
            activity.sharedPrefs.user.isSameGender
    }
}
