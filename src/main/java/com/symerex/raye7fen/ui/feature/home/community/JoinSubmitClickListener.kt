/*
 * Submits the join screen's email. It logs an adding_work_email event for the Join Community
 * screen, disables the join button, then passes the trimmed field text to the view model's
 * updateEmail.
 */
package com.symerex.raye7fen.ui.feature.home.community

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.segment.analytics.Properties

internal class JoinSubmitClickListener(private val fragment: JoinEmailFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        AnalyticsManager.getInstance(fragment.activity!!).logEventWithProperties(
            "adding_work_email",
            Properties().putValue("screen", "Join Community")
        )

        // Disabling first blocks repeat submits until the email watcher enables the button again
        // on the next valid edit.
        fragment.view!!.findViewById<Button>(R.id.join_btn).isEnabled = false

        fragment.viewModel.updateEmail(fragment.view!!.findViewById<AppCompatEditText>(R.id.email_et).text?.trim().toString())
    }
}
