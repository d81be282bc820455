/*
 * When the next button is clicked, sends the et_phone digits to the fragment's listener, unmasked
 * and prefixed with +20. For example, 1012345678 becomes +201012345678.
 */
package com.symerex.raye7fen.ui.feature.login

import android.view.View
import com.symerex.raye7fen.R
import com.santalu.maskedittext.MaskEditText

class NextButtonClickListener(private val fragment: PhoneInputFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener = fragment.listenerValue
        if (listener != null) {
            listener.onPhoneEntered("+20" + (fragment.requireView().findViewById<MaskEditText>(R.id.et_phone)).getRawText())
        }
    }
}
