/*
 * Shows the points gained on a trip in a small, non-fullscreen dialog that a touch can dismiss.
 * Its continue button cancels the dialog. The home callbacks reload whenever a dismiss listener
 * has been set through this class.
 */
package com.symerex.raye7fen.ui.feature.home

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.schedule.StartTripPoints
import com.symerex.raye7fen.ui.feature.base.BaseDialog
import kotlinx.android.synthetic.main.dialog_points.*

class PointsDialog(context: Context?,
                   private val points: StartTripPoints,
                   private val homeCallback: HomeCallbacks): BaseDialog(context) {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_points
    }

    override fun setup(savedInstanceState: Bundle?) {
        // Only tripGainedPoints is shown; other fields of the points object are not read.
        tv_cost.text = points.tripGainedPoints.toString()
        // Android's cancel ends in dismiss, so the wrapped dismiss listener and its reload also
        // run on this path.
        btn_continue.setOnClickListener(CancelClickListener(this))
    }

    override fun isDismissibleOnTouch(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    // Clicks sent to the dialog itself are ignored, because the continue button has its own
    // listener.
    override fun onClick(v: View) {

    }

    // reload runs when the dialog dismisses, after the given listener.
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        // The wrapper is installed even for a null listener, so reload still fires. Without any
        // call to setOnDismissListener, no reload happens.
        super.setOnDismissListener(DialogInterface.OnDismissListener { dialog ->
            listener?.onDismiss(dialog)
            homeCallback.reload()
        })
    }

}
