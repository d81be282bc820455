/*
 * Closes the logout confirmation dialog without logging out or navigating.
 */
package com.symerex.raye7fen.ui.feature.signup

import android.view.View

internal class NoClickListener(private val dialog: ConfirmLogoutDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
