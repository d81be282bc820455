/*
 * Shows a yes/no confirmation for starting a trip. It holds the callback and the trip, which the
 * yes button's listener reads back from this dialog. onCreate sets up the window and then wires
 * the two buttons. The dialog cannot be cancelled, so it closes only through those buttons.
 */
package com.symerex.raye7fen.ui.feature.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.schedule.Trip

class ConfirmTripDialog(context: Context,
                        val callback: HomeCallbacks,
                        val trip: Trip
) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_confirm_trip)
        configureWindow()
        bindButtons()
    }

    fun configureWindow() {
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        // Back presses and outside touches are ignored, which forces an explicit yes or no.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun bindButtons() {
        findViewById<Button>(R.id.btn_yes).setOnClickListener(ConfirmYesClickListener(this))
        findViewById<Button>(R.id.btn_no).setOnClickListener(ConfirmNoClickListener(this))
    }
}
