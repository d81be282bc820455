/*
 * Shows each emitted Throwable by passing it, with the activity's content view and a null third
 * argument, to DateUtils.showError.
 */
package com.symerex.raye7fen.ui.feature.profile

import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils

internal class ErrorObserver(private val activity: ProfileActivity) : Observer<Throwable> {

    override fun onChanged(error: Throwable?) {
        DateUtils.showError(activity.findViewById(R.id.content), error, null)
    }

}
