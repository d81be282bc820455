/*
 * Shows a centred, full-width confirmation card with a pickup's point cost and its cash
 * equivalent. The confirm tap goes to PickupConfirmClickListener, which reads this dialog's pickup
 * and callBack. onCreate must set the content view before the bind steps, because they find their
 * views with findViewById on that layout.
 */
package com.symerex.raye7fen.ui.feature.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.SessionPrefs
import com.symerex.raye7fen.model.pickup.PickupDetails

class PickupDialog(context: Context, val pickup: PickupDetails, val callBack: HomeCallbacks) :
    Dialog(context) {

    /**
     * Assigned in bindPickupInfo during onCreate, so reading it before the dialog is created
     * throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPrefs: SessionPrefs

    private fun bindPickupInfo() {
        sharedPrefs = SessionPrefs.getInstance(context)
        val points = pickup.points.toString()
        findViewById<TextView>(R.id.points_tv).text = points
        // The cash figure is points times factor. For example, 20 points with factor 0.5 gives
        // 10.0, which is formatted into the cost_summary_cash string.
        findViewById<TextView>(R.id.equals_tv).text =
            context.getString(
                R.string.cost_summary_cash,
                pickup.points.toDouble() * pickup.factor
            )
    }

    private fun bindButtons() {
        findViewById<Button>(R.id.btn_continue).setOnClickListener(PickupConfirmClickListener(this))
    }

    private fun setupWindow() {
        // window is non-null here because onCreate runs on a dialog that is being shown.
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.setLayout(width, height)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pickup_confirm_card)
        bindPickupInfo()
        setupWindow()
        bindButtons()
    }
}
