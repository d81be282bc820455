/*
 * Forwards a click on the call option to the verify fragment's listener as onCallClicked, and does
 * nothing while the fragment is detached.
 */
package com.symerex.raye7fen.ui.feature.login

import android.view.View

class CallClickListener(private val fragment: VerifyCodeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.listener != null) {
            fragment.listener!!.onCallClicked()
        }
    }
}
