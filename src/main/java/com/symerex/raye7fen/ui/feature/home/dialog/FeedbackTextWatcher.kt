/*
 * Feeds feedback edits into the view model. onTextChanged updates whether send is enabled, and
 * afterTextChanged, which follows it, stores the full text for submission.
 */
package com.symerex.raye7fen.ui.feature.home.dialog

import android.text.Editable
import android.text.TextWatcher

class FeedbackTextWatcher(private val sheet: FeedbackSheet) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        sheet.viewModel.feedbackText.setValue(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        sheet.viewModel.onFeedbackTextChanged(s!!)
    }
}
