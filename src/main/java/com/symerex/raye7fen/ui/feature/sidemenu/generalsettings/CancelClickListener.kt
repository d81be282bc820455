/*
 * Handles the period picker's cancel button by notifying its callback, then dismissing the dialog.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.view.View

internal class CancelClickListener(private val dialog: PeriodPickerDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.callback.cancel()
        dialog.dismiss()
    }
}
