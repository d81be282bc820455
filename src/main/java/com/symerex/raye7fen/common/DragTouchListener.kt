/*
 * Lets the user drag a floating window by moving its WindowManager layout position, and treats a
 * touch that barely moves as a click. ACTION_DOWN saves the window's x/y and the raw screen touch
 * point. Each ACTION_MOVE offsets those saved values by the finger's travel and pushes the params
 * through updateViewLayout. ACTION_UP compares the total travel to a 10 px threshold to decide
 * whether to fire performClick.
 */
package com.symerex.raye7fen.common

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

@SuppressLint("ClickableViewAccessibility")
class DragTouchListener(private val layoutParams: WindowManager.LayoutParams,
                        private val windowManager: WindowManager?,
                        private val targetView: View?) :
        View.OnTouchListener {

    private var initialWindowX: Int = 0
    private var initialWindowY: Int = 0
    private var touchDownX: Float = 0F
    private var touchDownY: Float = 0F

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialWindowX = layoutParams.x
                initialWindowY = layoutParams.y
                touchDownX = event.rawX
                touchDownY = event.rawY
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                //Distance moved since touch down
                val xDiff = Math.round(event.rawX - touchDownX)
                val yDiff = Math.round(event.rawY - touchDownY)

                //Update the layout with new X & Y coordinates
                layoutParams.x = initialWindowX - xDiff
                // The travel is subtracted, not added: with a saved x of 100 and the finger moved
                // 30 px right, x becomes 70.
                layoutParams.y = initialWindowY - yDiff
                // With a null windowManager the params still change, but the window does not move.
                windowManager?.updateViewLayout(targetView, layoutParams)
                return true
            }

            MotionEvent.ACTION_UP -> {
                //Get Accurate X and Y diff
                val actualXDiff = event.rawX - touchDownX
                val actualYDiff = event.rawY - touchDownY

                //A movement under 10 px in both directions counts as a click
                if (Math.abs(actualXDiff) < 10 && Math.abs(actualYDiff) < 10) {
                    v.performClick()
                }
                return true
            }

            else -> {
                // Any other action, such as ACTION_CANCEL, is left unconsumed.
                return false
            }
        }
    }
}
