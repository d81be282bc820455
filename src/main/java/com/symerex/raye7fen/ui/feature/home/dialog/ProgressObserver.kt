/*
 * Shows the sheet's progress dialog while a cancel request is running and dismisses it when false.
 */
package com.symerex.raye7fen.ui.feature.home.dialog

import androidx.lifecycle.Observer

class ProgressObserver(private val sheet: FeedbackSheet) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        if (it!!) {
            sheet.progressDialog.show()
        } else {
            sheet.progressDialog.dismiss()

        }
    }
}
