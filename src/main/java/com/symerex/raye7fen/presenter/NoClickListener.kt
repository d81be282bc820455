/*
 * Handles the no button by closing the dialog and doing nothing else.
 */
package com.symerex.raye7fen.presenter

import android.view.View

internal class NoClickListener(private val dialog: ExitConfirmDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
