/*
 * Makes the next button visible when run, and does nothing if the fragment no longer has an
 * activity.
 */
package com.symerex.raye7fen.ui.feature.login

import android.view.View
import android.widget.Button
import com.symerex.raye7fen.R

class ShowNextButtonRunnable(private val fragment: PhoneInputFragment) : Runnable {
    override fun run() {
        fragment.activity?.run {
            findViewById<Button>(R.id.btn_next)?.visibility = View.VISIBLE
        }
    }
}
