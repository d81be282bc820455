/*
 * Pops the back stack to return from code verification to phone entry.
 */
package com.symerex.raye7fen.ui.feature.login

import android.view.View

class ReEnterNumberClickListener(private val fragment: VerifyCodeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.fragmentManager?.popBackStack()
    }
}
