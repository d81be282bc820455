/*
 * Shows a centred, cancelable dialog that names the item to reserve and offers confirm and cancel
 * buttons. onCreate inflates the layout first, because showDetails and bindButtons look their
 * views up in it. The confirm handler reads pickupId, tripId and listener from the dialog and
 * reports them through ConfirmListener.onConfirm. The cancel handler only dismisses.
 */
package com.symerex.raye7fen.ui.feature.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.TextView
import com.symerex.raye7fen.R

class ConfirmDialog(
    context: Context,
    private val name: String,
    val pickupId: Int,
    val tripId: Int,
    val listener: ConfirmListener
) : Dialog(
    context
) {
    interface ConfirmListener {
        fun onConfirm(pickupId: Int, tripId: Int)
    }

    private fun showDetails() {
        val details = findViewById<TextView>(R.id.details)
        // The reserve_trip_details string is formatted with name as its argument.
        details.text = context.getString(R.string.reserve_trip_details, name)
    }

    private fun bindButtons() {
        findViewById<Button>(R.id.confirm_btn).setOnClickListener(ConfirmClickListener(this))
        findViewById<Button>(R.id.cancel_btn).setOnClickListener(ConfirmDialogCancelListener(this))
    }

    private fun configureWindow() {
        this.window!!.setGravity(Gravity.CENTER)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.confirm_dialog)
        showDetails()
        configureWindow()
        bindButtons()
    }
}
