/*
 * When the view model reports an invalid email, shows the error group with the message, hides the
 * no-email link and reveals the Facebook login section as the alternative.
 */
package com.symerex.raye7fen.ui.feature.signup

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R

internal class InvalidEmailObserver(private val fragment: SignupFragment) : Observer<String>{

    override fun onChanged(t: String?) {
        val root = fragment.requireView()
        root.findViewById<Group>(R.id.invalid_email_g).visibility = View.VISIBLE
        root.findViewById<TextView>(R.id.dont_have_email).visibility = View.GONE
        root.findViewById<RelativeLayout>(R.id.fbLayout).visibility = View.VISIBLE
        // A null message throws here, after the three visibility changes above have already been
        // applied.
        root.findViewById<TextView>(R.id.error_tv).text = t!!
    }
}
