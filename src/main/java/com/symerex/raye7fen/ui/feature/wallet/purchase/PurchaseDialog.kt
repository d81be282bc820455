/*
 * Builds one purchase dialog from purchase_dialog_layout and shapes its content by DialogType.
 * onCreate inflates the layout, adapts text and visibility for the type, styles the window, then
 * wires the confirm and cancel buttons to listener objects that receive this dialog. The optional
 * message fills the details text only for the result and credit-card types. CS_MSG uses a fixed
 * string, and CONFIRMATION keeps the layout's own text.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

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

class PurchaseDialog(
        context: Context,
        val type : DialogType,
        val listener: PurchaseDialogListener,
        private val message: String = ""
    ): Dialog(context) {

    private fun configureContent(){
        when(type){

            DialogType.CS_MSG -> {
                findViewById<Button>(R.id.cancel_btn).visibility = View.GONE
                findViewById<TextView>(R.id.title).visibility = View.GONE
                findViewById<TextView>(R.id.details).text = context.getString(R.string.purchase_cs_message)
                findViewById<Button>(R.id.confirm_btn).text = context.getString(R.string.done)
            }

            // Both result types show a single OK button and the caller's message. With the default
            // empty message, the details text is blank.
            DialogType.PURCHASE_DONE , DialogType.PURCHASE_FAILED -> {
                findViewById<Button>(R.id.cancel_btn).visibility = View.GONE
                findViewById<TextView>(R.id.title).visibility = View.GONE
                findViewById<Button>(R.id.confirm_btn).text = context.getString(R.string.ok)
                findViewById<TextView>(R.id.details).text = message
            }
            // Keeps the title and both buttons and only replaces the details with the message.
            DialogType.CREDIT_CARD_CALL -> findViewById<TextView>(R.id.details).text = message

            else -> {}
         }
    }

    private fun bindClickListeners(){
        findViewById<Button>(R.id.confirm_btn).setOnClickListener(ConfirmButtonListener(this))
        findViewById<Button>(R.id.cancel_btn).setOnClickListener(DismissButtonListener(this))
    }

    private fun configureWindow(){
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    enum class DialogType{
        CONFIRMATION ,
        CS_MSG ,
        PURCHASE_DONE,
        PURCHASE_FAILED,
        CREDIT_CARD_CALL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls in the steps below.
        setContentView(R.layout.purchase_dialog_layout)
        configureContent()
        configureWindow()
        bindClickListeners()
    }
}
