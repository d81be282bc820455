/*
 * Sets the picker's selected period to 90 days when this option is clicked.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.view.View

internal class ThreeMonthsClickListener(private val dialog: PeriodPickerDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.days = 90
    }
}
