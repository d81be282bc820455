/*
 * Dismisses the feedback sheet when its cancel button is clicked, sending nothing.
 */
package com.symerex.raye7fen.ui.feature.home.dialog

import android.view.View

class CancelClickListener(private val sheet: FeedbackSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
    }
}
