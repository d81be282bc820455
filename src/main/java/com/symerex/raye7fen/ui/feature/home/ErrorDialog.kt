/*
 * Shows an error message in a centered, full-width dialog with one cancel button. onCreate sets
 * the content first, then the window, then fills the text and wires the button, because both
 * lookups need the inflated layout.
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
import android.widget.TextView
import com.symerex.raye7fen.R

class ErrorDialog(context: Context, private val errorMsg: String) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_error)
        configureWindow()
        showErrorMessage()
        bindCancelButton()
    }

    fun configureWindow() {
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window!!.setGravity(Gravity.CENTER)
        // A transparent window background leaves only the layout's own drawing visible.
        window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    fun showErrorMessage() {
        findViewById<TextView>(R.id.error_msg).text = errorMsg
    }

    fun bindCancelButton() {
        // The listener calls cancel rather than dismiss, so any OnCancelListener set on this
        // dialog also runs.
        findViewById<Button>(R.id.btn_cancel).setOnClickListener(ErrorDialogCancelListener(this))
    }



}
