/*
 * Logs an "open instabug" Flurry event, opens Instabug's reporting UI and then dismisses the
 * TripActionDialog it belongs to.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View
import com.instabug.library.Instabug
import com.flurry.android.FlurryAgent

class ReportBugClickListener(private val dialog: TripActionDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        FlurryAgent.logEvent("open instabug")
        Instabug.invoke()
        dialog.dismiss()
    }
}
