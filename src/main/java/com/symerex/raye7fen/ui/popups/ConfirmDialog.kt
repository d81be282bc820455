/*
 * A dialog showing a message with a single confirm button that starts WalletActivity from the
 * dialog's context. The title bar is removed before the layout is set. The window spans the full
 * width with a height that wraps its content, and it can be cancelled by back press or an outside
 * touch.
 */
package com.symerex.raye7fen.ui.popups

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.ui.feature.wallet.WalletActivity

class ConfirmDialog(context: Context, private val msg: String) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.confirm_dialog)
        bindMessage()
        configureWindow()
        setupButton()
    }

    private fun bindMessage() {
        findViewById<TextView>(R.id.msg_tv).text = msg
    }

    private fun setupButton() {
        findViewById<Button>(R.id.confirm_btn).setOnClickListener(View.OnClickListener {
            // The activity is started from the dialog's own context, so the activity stack depends
            // on what context the caller passed in.
            context.startActivity(Intent(context, WalletActivity::class.java))
        })
    }

    private fun configureWindow() {
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

}
