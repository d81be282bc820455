/*
 * Handles the keep-carpooling choice by cancelling the period picker callback and logging a
 * keep_carpooling analytics event.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager

internal class KeepCarpoolingClickListener(private val holder: MuteDurationClickListener) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        holder.dialog.callback.cancel()
        AnalyticsManager.getInstance(holder.dialog.context).logEventWithParams("keep_carpooling")
    }
}
