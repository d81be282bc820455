/*
 * Passes each emitted error to DateUtils.showError with the update activity's mainLayout, found as
 * a ConstraintLayout here instead of a RelativeLayout.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils

internal class CommuteProfileUpdateErrorObserver(private val activity: CommuteProfileUpdateActivity) : Observer<Throwable> {
    override fun onChanged(throwable: Throwable?) {
        DateUtils.showError(activity.findViewById<ConstraintLayout>(R.id.mainLayout), throwable, null)
    }
}
