/*
 * Writes the warning title chosen by the view model into the sheet's feedback_title text view.
 */
package com.symerex.raye7fen.ui.feature.home.dialog

import android.widget.TextView
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R

class TitleObserver(private val sheet: FeedbackSheet) : Observer<String> {
    override fun onChanged(it: String?) {
        sheet.requireView().findViewById<TextView>(R.id.feedback_title).text = it!!
    }
}
