/*
 * Passes a completed PIN to the listener as onCodeEntered, hiding the keyboard first. Only entries
 * of exactly 6 characters are passed on; any other length is ignored.
 */
package com.symerex.raye7fen.ui.feature.login

import com.alimuzaffar.lib.pin.PinEntryEditText
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class PinEnteredListener(private val fragment: VerifyCodeFragment) : PinEntryEditText.OnPinEnteredListener {
    override fun onPinEntered(str: CharSequence) {
        if (str.toString().length == 6) {
            UIUtil.hideKeyboard(fragment.activity)
            val listener = fragment.listener
            if (listener != null) {
                listener.onCodeEntered(str.toString())
            }
        }
    }
}
