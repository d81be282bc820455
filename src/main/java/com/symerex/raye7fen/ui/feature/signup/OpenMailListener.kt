/*
 * Click listener that delegates to VerifyEmailFragment.openMailApp and keeps no state of its own.
 */
package com.symerex.raye7fen.ui.feature.signup

import android.view.View

internal class OpenMailListener(private val fragment: VerifyEmailFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.openMailApp()
    }

}
