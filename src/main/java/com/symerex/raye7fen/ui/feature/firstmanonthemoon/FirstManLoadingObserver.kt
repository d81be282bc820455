/*
 * Ignores the value; the activity rechecks both loading flags to show or hide progress.
 */
package com.symerex.raye7fen.ui.feature.firstmanonthemoon

import androidx.lifecycle.Observer

internal class FirstManLoadingObserver(private val activity: FirstManOnTheMoonActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        activity.updateProgress()
    }
}
