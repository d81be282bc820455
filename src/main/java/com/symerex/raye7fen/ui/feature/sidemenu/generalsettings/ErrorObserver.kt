/*
 * Shows each error emitted by the view model inside the activity's content layout.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils

class ErrorObserver(private val activity: GeneralSettingsActivity) : Observer<Throwable> {

    override fun onChanged(error: Throwable?) {
        // let is called without a safe call, so it also runs for a null error and passes that null
        // on to showError.
        error.let {
            DateUtils.showError(activity.findViewById<ConstraintLayout>(R.id.content), it, null)
        }
    }
}
