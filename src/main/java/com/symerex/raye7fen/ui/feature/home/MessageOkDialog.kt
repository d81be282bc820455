/*
 * Shows a single message with one OK button that dismisses the dialog. It reuses the confirmation
 * layout by hiding its title and cancel button.
 */
package com.symerex.raye7fen.ui.feature.home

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

class MessageOkDialog(context: Context, private val message: String):
    Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before bindViews, because every lookup below searches this
        // content.
        setContentView(R.layout.view_confirmation_dialog)
        bindViews()
        configureWindow()
        setListeners()
    }


    private fun bindViews() {
        // Hiding cancel leaves confirm as the only button, whose label is replaced with the OK
        // string.
        findViewById<Button>(R.id.cancel_btn).visibility = View.GONE
        findViewById<TextView>(R.id.title).visibility = View.GONE
        findViewById<TextView>(R.id.details).text = message
        findViewById<Button>(R.id.confirm_btn).text = context.getString(R.string.ok_message)
    }


    private fun setListeners() {
        findViewById<Button>(R.id.confirm_btn).setOnClickListener(
            DialogDismissClickListener(
                this
            )
        )
    }

    private fun configureWindow() {
        // The window is only available after setContentView, so this runs after the layout has
        // been set.
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back press or an outside tap also closes the dialog, besides the OK button.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }
}
