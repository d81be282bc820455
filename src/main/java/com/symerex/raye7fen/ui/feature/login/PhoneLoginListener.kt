/*
 * Callbacks through which the login UI reports phone entry, code entry, support-call taps and
 * resend taps to its host.
 */
package com.symerex.raye7fen.ui.feature.login

interface PhoneLoginListener {
    fun onPhoneEntered(phone: String)
    fun onCodeEntered(code: String)
    fun onCallClicked()
    fun onResendClicked()
}
