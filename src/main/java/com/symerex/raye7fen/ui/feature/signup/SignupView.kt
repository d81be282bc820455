/*
 * Host operations for the signup screen: wiring a Facebook login button and showing the email
 * step.
 */
package com.symerex.raye7fen.ui.feature.signup

import com.facebook.login.widget.LoginButton

interface SignupView {
    fun setupFbLogin(btnFbLogin: LoginButton)
    fun showEmailFragment()
}
