/*
 * Closes the given MessageOkDialog when the clicked view is tapped.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

class DialogDismissClickListener: View.OnClickListener {

    private var dialog: MessageOkDialog? = null

    constructor(dialog: MessageOkDialog) {
        this.dialog = dialog
    }

    override fun onClick(view: View?) {
        dialog!!.dismiss()
    }
}
