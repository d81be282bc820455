/*
 * On click, logs a verify_later analytics event, then shows fbLayout and removes verify_later_tv,
 * offering the login option in its place.
 */
package com.symerex.raye7fen.ui.feature.signup

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager
import kotlinx.android.synthetic.main.fragment_verify_email.*

internal class VerifyLaterClickListener(private val fragment: VerifyEmailFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        AnalyticsManager.getInstance(fragment.activity!!).logEvent("verify_later")
        val viewFacebookLoging = fragment.fbLayout
        viewFacebookLoging.visibility = View.VISIBLE

        val verifyLaterTv = fragment.verify_later_tv
        // GONE rather than INVISIBLE, so the view no longer takes layout space.
        verifyLaterTv.visibility = View.GONE
    }

}
