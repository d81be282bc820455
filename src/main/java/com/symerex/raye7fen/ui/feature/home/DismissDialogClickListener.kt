/*
 * Click handler that only closes the given confirmation dialog.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

class DismissDialogClickListener(private val dialog: ConfirmPickupDialog): View.OnClickListener{
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
