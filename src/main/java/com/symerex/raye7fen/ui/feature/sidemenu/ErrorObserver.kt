/*
 * Hands each error posted to the view model to DateUtils.showError, together with the side menu's
 * content layout and null as the third argument.
 */
package com.symerex.raye7fen.ui.feature.sidemenu

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils

internal class ErrorObserver(private val activity: SideMenuActivity) : Observer<Throwable> {
    override fun onChanged(error: Throwable?) {
        val mainLinearLayout = activity.findViewById<ConstraintLayout>(R.id.content)
        DateUtils.showError(mainLinearLayout, error, null)
    }

}
