/*
 * On click, asks the host SignupView to show the email fragment, but skips this once the
 * activity's fragment manager has saved its state.
 */
package com.symerex.raye7fen.ui.feature.signup

import android.view.View

internal class ReEnterEmailListener(private val fragment: VerifyEmailFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val fragmentManager = fragment.activity!!.supportFragmentManager
        if (!fragmentManager.isStateSaved) {
            fragment.listener?.showEmailFragment()
        }
    }

}
