/*
 * Replaces the edit-time dialog with a trip-time dialog built from the same date, trip type,
 * recurring flag, callback and type.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

internal class EditTimeClickListener(private val dialog: EditTimeDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        TripTimeDialog(dialog.context, dialog.date, dialog.tripType, dialog.isRecurring, dialog.callback,dialog.type).show()
        dialog.dismiss()
    }

}
