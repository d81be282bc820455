package com.symerex.raye7fen.ui.feature.home

import android.view.View

class DialogDismissClickListener: View.OnClickListener {

    private var dialog: ConfirmationDialog2? = null

    constructor(dialog: ConfirmationDialog2) {
        this.dialog = dialog
    }

    /**
     * Set only in the constructor, so never null here.
     */
    override fun onClick(view: View?) {
        dialog!!.dismiss()
    }
}
