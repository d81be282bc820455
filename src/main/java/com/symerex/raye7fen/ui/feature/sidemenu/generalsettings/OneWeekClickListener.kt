/*
 * Sets the picker's selected period to 7 days when this option is clicked.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.view.View

internal class OneWeekClickListener(private val dialog: PeriodPickerDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.days = 7
    }
}
