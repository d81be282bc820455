/*
 * Confirming sends the user to phone login through the dialog's navigator, then closes the dialog.
 */
package com.symerex.raye7fen.ui.feature.signup

import android.view.View

internal class YesClickListener(private val dialog: ConfirmLogoutDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
      dialog.navigator.openLoginWithPhone()
        dialog.dismiss()
    }
}
