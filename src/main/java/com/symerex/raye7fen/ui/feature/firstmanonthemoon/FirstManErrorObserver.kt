/*
 * Passes each posted Throwable, which may be null, to DateUtils.showError together with the
 * activity's content view.
 */
package com.symerex.raye7fen.ui.feature.firstmanonthemoon

import androidx.lifecycle.Observer
import com.symerex.raye7fen.common.DateUtils

internal class FirstManErrorObserver(private val activity: FirstManOnTheMoonActivity) : Observer<Throwable> {
    override fun onChanged(error: Throwable?) {
        DateUtils.showError(activity.rootView(), error, null)
    }
}
