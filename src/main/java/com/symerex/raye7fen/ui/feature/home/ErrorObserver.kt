/*
 * Shows each observed throwable through DateUtils.showError, anchored to the activity's content
 * layout, with null as the third argument.
 */
package com.symerex.raye7fen.ui.feature.home

import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils

class ErrorObserver(val activity: HomeActivity) : Observer<Throwable> {
    override fun onChanged(e: Throwable) {
        DateUtils.showError(activity.findViewById<LinearLayout>(R.id.content), e, null)
    }
}
