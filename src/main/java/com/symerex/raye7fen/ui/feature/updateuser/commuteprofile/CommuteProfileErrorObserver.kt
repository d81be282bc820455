/*
 * Shows each emitted error on the activity's mainLayout, a RelativeLayout, through
 * DateUtils.showError, with null as the last argument.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils

internal class CommuteProfileErrorObserver(private val activity: CommunteProfileActivity) : Observer<Throwable> {
    override fun onChanged(throwable: Throwable?) {
        DateUtils.showError(activity.findViewById<RelativeLayout>(R.id.mainLayout), throwable, null)
    }
}
