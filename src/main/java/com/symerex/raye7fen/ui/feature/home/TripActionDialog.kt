/*
 * Shows a centered, cancelable dialog of actions for one home card. The type argument selects
 * which rows are visible: 1 for a card with no pickup yet, 2 for a pending pickup request, and 3
 * for a joined trip. Each row's click goes to its own listener class. These listeners read contex,
 * cardItem, type, callBack and pickup back from this dialog, then dismiss it once they are done.
 */
package com.symerex.raye7fen.ui.feature.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.pickup.PickupDetails
import kotlinx.android.synthetic.main.pickup_and_details.*

class TripActionDialog(
    val contex: Context,
    val cardItem: CardItem,
    val type: Int,
    val callBack: HomeCallbacks,
    val pickup: PickupDetails?
) : Dialog(contex) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the helpers, because the synthetic view references they use resolve
        // against the inflated pickup_and_details layout.
        setContentView(R.layout.pickup_and_details)

        applyVisibility()
        configureWindow()
        bindListeners()
    }

    private fun applyVisibility() {
        // A type outside 1 to 3 leaves every row as the layout defines it. Types 2 and 3 require a
        // non-null pickup, and once a driver is assigned they hide the change-time row.
        when (type) {
            // upcoming card without a pickup
            1 -> {
                tv_cancelRequest.visibility = View.GONE
                tv_leavTrip.visibility = View.GONE
            }
            // pending pickup request
            2 -> {
                if (pickup!!.driver != null) tv_changeTime!!.visibility = View.GONE
                tv_cancelRequest!!.visibility = View.VISIBLE
                tv_leavTrip!!.visibility = View.GONE
            }
            // joined trip
            3 -> {
                if (pickup!!.driver != null) tv_changeTime!!.visibility = View.GONE
                tv_cancelRequest!!.visibility = View.GONE
                tv_leavTrip!!.visibility = View.VISIBLE
            }
        }
    }

    private fun configureWindow() {
        // The transparent background removes the default dialog frame. The content spans the full
        // width while its height wraps its content.
        val dialogWindow = this.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogWindow.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Tapping outside the dialog or pressing back closes it.
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
    }

    private fun bindListeners() {
        // Each listener receives this dialog so that it can read the dialog's state and dismiss
        // it.
        tv_sendFeedback.setOnClickListener(ReportBugClickListener(this))
        tv_cancelRequest.setOnClickListener(CancelRequestListener(this))
        tv_leavTrip.setOnClickListener(LeaveTripListener(this))
        tv_changeTime.setOnClickListener(PickupEditListener(this))
        tv_chat.setOnClickListener(ChatWithUsDialogListener(this))
    }
}
