/*
 * A centered dialog whose content depends on DialogType. CONFIRMATION shows the request text with
 * both buttons, while REDEEM_DONE and REDEEM_FAILED show a message with one relabelled button.
 * onCreate fills the views, then sets up the window and wires the buttons. ConfirmClickListener
 * reads type and listener back from the dialog to choose the callback.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.symerex.raye7fen.R

class RedeemDialog(context: Context,
                   val type: DialogType,
                   val listener: RedeemListener,
                   private val message: String = "",
                   private val points: Int = 0,
                   private val rate: Float = 0.0f) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must run before bindContent and bindButtons, because their findViewById
        // calls need the inflated views.
        setContentView(R.layout.redeem_dialog)
        bindContent()
        configureWindow()
        bindButtons()
    }

    private fun bindContent() {
        when (type) {
            DialogType.REDEEM_DONE -> {
                // Result dialogs keep only the relabelled confirm button and the message.
                findViewById<Button>(R.id.cancel_btn).visibility = View.GONE
                findViewById<TextView>(R.id.title).visibility = View.GONE
                findViewById<Button>(R.id.confirm_btn).text =
                        context.getString(R.string.btn_close)
                findViewById<TextView>(R.id.details).text = (message)
            }
            DialogType.REDEEM_FAILED -> {
                findViewById<Button>(R.id.cancel_btn).visibility = View.GONE
                findViewById<TextView>(R.id.title).visibility = View.GONE
                findViewById<Button>(R.id.confirm_btn).text =
                        context.getString(R.string.try_again_later)
                findViewById<TextView>(R.id.details).text =
                        (message)
            }
            // Only CONFIRMATION formats points and rate into its text; the other types leave them
            // at their defaults.
            DialogType.CONFIRMATION -> {
                findViewById<TextView>(R.id.details).text = (
                        context.getString(R.string.redeem_request_confirmation,
                                                                points,
                                                                rate))
            }
        }
    }

    private fun bindButtons() {
        findViewById<Button>(R.id.confirm_btn).setOnClickListener(ConfirmClickListener(this))
        findViewById<Button>(R.id.cancel_btn).setOnClickListener(CancelClickListener(this))
    }

    private fun configureWindow() {
        //CONFIGURE DIALOG WINDOW
        window!!.setGravity(Gravity.CENTER)
        // A transparent window background means only the layout's own drawing is visible.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A back press or an outside touch cancels the dialog without ConfirmClickListener, so no
        // RedeemListener method runs.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    enum class DialogType {
        CONFIRMATION,
        REDEEM_DONE,
        REDEEM_FAILED
    }
}
