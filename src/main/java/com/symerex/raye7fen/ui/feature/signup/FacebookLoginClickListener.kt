/*
 * Forwards a click to the fragment's btn_fbLogin, so that button's own login handling runs.
 */
package com.symerex.raye7fen.ui.feature.signup

import android.view.View
import kotlinx.android.synthetic.main.fragment_verify_email.*

internal class FacebookLoginClickListener(private val fragment: VerifyEmailFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.btn_fbLogin.performClick()
    }

}
