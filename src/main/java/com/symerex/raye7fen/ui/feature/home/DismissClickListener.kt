/*
 * Click listener that closes the given PassengerAddedDialog on any tap.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

class DismissClickListener( private val dialog: PassengerAddedDialog): View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
