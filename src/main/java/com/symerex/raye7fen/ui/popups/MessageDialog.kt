/*
 * A centered dialog with a transparent background that shows a message and one button. The button
 * dismisses the dialog, and it can also be cancelled by back press or an outside touch. The layout
 * is set before the message and button are looked up.
 */
package com.symerex.raye7fen.ui.popups

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.TextView
import com.symerex.raye7fen.R

class MessageDialog(context: Context, private val msg: String):Dialog(context){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.message_dialog)
        bindMessage()
        configureWindow()
        setupButton()
    }

    private fun bindMessage() {
        findViewById<TextView>(R.id.message).text = msg
    }

    private fun setupButton() {
        findViewById<Button>(R.id.great_btn).setOnClickListener{
            dismiss()
        }
    }

    private fun configureWindow() {
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

}
