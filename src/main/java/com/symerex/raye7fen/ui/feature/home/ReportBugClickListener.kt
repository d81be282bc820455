package com.symerex.raye7fen.ui.feature.home

import android.view.View
import com.instabug.library.Instabug
import e.b.a.d_2

class ReportBugClickListener(private val dialog: TripActionDialog) : View.OnClickListener {

    /**
     * Opens the Instabug reporting UI, then closes the options dialog.
     */
    override fun onClick(view: View) {
        d_2.a("open instabug")
        Instabug.invoke()
        dialog.dismiss()
    }
}
