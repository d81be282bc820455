/*
 * Forwards a click to the fragment's Facebook LoginButton through performClick, so the SDK login
 * starts from another view.
 */
package com.symerex.raye7fen.ui.feature.signup

import android.view.View
import com.facebook.login.widget.LoginButton
import com.symerex.raye7fen.R

internal class FbLoginClickListener(private val fragment: SignupFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.requireView().findViewById<LoginButton>(R.id.btn_fbLogin).performClick()
    }
}
