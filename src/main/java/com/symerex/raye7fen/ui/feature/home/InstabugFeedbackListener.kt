/*
 * Logs an "open instabug" Flurry event, opens Instabug's reporting UI through Instabug.invoke,
 * then dismisses the TripActionsDialog.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View
import com.instabug.library.Instabug

internal class InstabugFeedbackListener(private val tripOptions: TripActionsDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        com.flurry.android.FlurryAgent.logEvent("open instabug")
        Instabug.invoke()
        tripOptions.dismiss()
    }
}
