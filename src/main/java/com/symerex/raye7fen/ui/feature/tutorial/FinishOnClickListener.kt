/*
 * Click listener that finishes the given tutorial activity when tapped.
 */
package com.symerex.raye7fen.ui.feature.tutorial

import android.view.View

internal class FinishOnClickListener(private val activity: TutorialActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }
}
