/*
 * Cancels the given points dialog whenever its bound view is clicked.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

class CancelClickListener(private val dialog: PointsDialog): View.OnClickListener {
    override fun onClick(view: View) {
        dialog.cancel()
    }
}
