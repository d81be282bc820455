/*
 * Shows a points number in a small dialog whose continue button closes it, using BaseDialog hooks
 * for the layout, touch dismissal and size.
 */
package com.symerex.raye7fen.ui.feature.home

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.ui.feature.base.BaseDialog

class PickupPointsDialog(context: Context, private val points: Int) : BaseDialog(context) {
    /**
     * Empty, so clicks routed here do nothing; the continue button has its own listener.
     */
    override fun onClick(view: View?) {
    }

    override fun setup(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_cost).text = points.toString()
        findViewById<Button>(R.id.btn_continue).setOnClickListener(OkClickListener(this))
    }

    override fun getLayoutResId(): Int = R.layout.dialog_points

    override fun isDismissibleOnTouch(): Boolean = true

    override fun isFullScreen(): Boolean = false
}
