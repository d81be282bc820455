/*
 * Shows the activity's progress dialog while the view model reports loading and dismisses it
 * otherwise.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import androidx.lifecycle.Observer

class LoadingStateObserver(private val activity: GeneralSettingsActivity) : Observer<Boolean> {

    override fun onChanged(isLoading: Boolean?) {
        isLoading.let {
            // A null value throws here because of the !! assertion.
            if (it!!) activity.progressDialog.show()
            else activity.progressDialog.dismiss()
        }
    }
}
