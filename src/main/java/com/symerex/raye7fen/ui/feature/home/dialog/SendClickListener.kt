/*
 * Submits the typed feedback through the view model when send is clicked.
 */
package com.symerex.raye7fen.ui.feature.home.dialog

import android.view.View

class SendClickListener(private val sheet: FeedbackSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.viewModel.submitFeedback()
    }
}
