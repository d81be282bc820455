/*
 * Runs the slide-in step of the support menu's expand path: toggleMenu posts it 300 ms after
 * showing the contact buttons, and it starts one animateSlideToPosition call per contact control,
 * each with 500 as the last argument.
 */
package com.symerex.raye7fen.ui.feature.support

import android.view.View
import android.widget.TextView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.animateSlideToPosition

class AnimateButtonsRunnable(private val view: View) : Runnable {
    override fun run() {
        // Buttons get a multiple of their own width in the fourth argument, staggered 3, 2, 1;
        // with 56 px buttons that is 168 for msg_button, 112 for whats_app_button and 56 for
        // messenger_button, while the label gets its width in the second argument.
        animateSlideToPosition(
            view.findViewById<FloatingActionButton>(R.id.msg_button),
            0F,
            0F,
            3 * view.findViewById<FloatingActionButton>(R.id.msg_button).width.toFloat(),
            0F,
            500
        )

        animateSlideToPosition(
            view.findViewById<FloatingActionButton>(R.id.whats_app_button),
            0F,
            0F,
            2 * view.findViewById<FloatingActionButton>(R.id.whats_app_button).width.toFloat(),
            0F,
            500
        )

        animateSlideToPosition(
            view.findViewById<FloatingActionButton>(R.id.messenger_button),
            0F,
            0F,
            view.findViewById<FloatingActionButton>(R.id.messenger_button).width.toFloat(),
            0F,
            500
        )

        animateSlideToPosition(
            view.findViewById<TextView>(R.id.support_by_tv),
            view.findViewById<TextView>(R.id.support_by_tv).width.toFloat(),
            0F,
            0F,
            0F,
            500
        )

    }

}
