/*
 * Asks the listener to resend the code and makes the resend link unclickable again. The resent
 * toast is shown even when no listener is attached.
 */
package com.symerex.raye7fen.ui.feature.login

import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.symerex.raye7fen.R

class ResendCodeClickListener(private val fragment: VerifyCodeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.listener != null) {
            fragment.listener!!.onResendClicked()
        }
        Toast.makeText(fragment.context, R.string.resent, Toast.LENGTH_LONG).show()
        fragment.activity?.findViewById<TextView>(R.id.tv_resendCode)?.isClickable = false
    }
}
