/*
 * Lets the logout dialog reach phone login through its context, which must implement this
 * interface.
 */
package com.symerex.raye7fen.ui.feature.signup

interface SignupNavigator {
    fun openLoginWithPhone()
}
