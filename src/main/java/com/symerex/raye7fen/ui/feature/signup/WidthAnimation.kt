/*
 * Animates a view's layout width from its current value to a target width over one second,
 * requesting a new layout on each frame.
 */
package com.symerex.raye7fen.ui.feature.signup

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class WidthAnimation(private val view: View, private val targetWidth: Int) : Animation() {

    /**
     * Read once at construction, so the animation starts from the width the view had when it was
     * created.
     */
    private val startWidth: Int = view.layoutParams.width

    init {
        duration = 1000
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // The change is linear in interpolatedTime: going from 100 to 300 px, at 0.5 the width is
        // 100 + 200 * 0.5 = 200.
        val newWidth = startWidth + ((targetWidth - startWidth) * interpolatedTime).toInt()
        view.layoutParams.width = newWidth
        view.requestLayout()
    }

    /**
     * Tells the framework that the view's bounds change while the animation runs.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }
}
