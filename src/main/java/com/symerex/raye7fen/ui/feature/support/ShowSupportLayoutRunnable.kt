/*
 * Makes support_layout visible again; toggleMenu posts it 200 ms after hiding that layout.
 */
package com.symerex.raye7fen.ui.feature.support

import android.view.View

import com.symerex.raye7fen.R

class ShowSupportLayoutRunnable(private val view: View) : Runnable {
    override fun run() {
        view.findViewById<View>(R.id.support_layout)?.visibility = View.VISIBLE
    }
}
