/*
 * Handles the yes button by asking the navigator to open phone login, then closing the dialog.
 */
package com.symerex.raye7fen.presenter

import android.view.View

internal class YesClickListener (private val dialog: ExitConfirmDialog) : View.OnClickListener {

    override fun onClick(v: View?) {

        dialog.callback?.openLoginWithPhone()
        dialog.dismiss()
    }
}
