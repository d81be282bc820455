/*
 * When the user says they have no work email, logs that choice and swaps the link for the Facebook
 * login section in the signup fragment's view.
 */
package com.symerex.raye7fen.ui.feature.signup

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager

internal class DontHaveEmailClickListener(private val fragment: SignupFragment): View.OnClickListener{

    override fun onClick(v: View?) {
        // The fragment must be attached; activity!! throws otherwise.
        AnalyticsManager.getInstance(fragment.activity!!).logEvent("Don’t_have_work_email")
        val root = fragment.requireView()
        root.findViewById<RelativeLayout>(R.id.fbLayout).visibility = View.VISIBLE
        root.findViewById<TextView>(R.id.dont_have_email).visibility = View.GONE
    }
}
