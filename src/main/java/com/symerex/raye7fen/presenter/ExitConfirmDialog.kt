/*
 * A centered yes/no dialog. Yes calls openLoginWithPhone on the SignupNavigator that created it,
 * and no only closes it. onCreate inflates the layout, configures the window and then wires both
 * buttons.
 */
package com.symerex.raye7fen.presenter

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import com.symerex.raye7fen.R
import com.symerex.raye7fen.ui.feature.signup.SignupNavigator

public class ExitConfirmDialog : Dialog {


    /**
     * Set once in the constructor from the context and read by YesClickListener.
     */
    val callback: SignupNavigator?

    constructor(context: Context?) : super(context) {
        // The context must implement SignupNavigator, or this cast fails while the dialog is being
        // built.
        this.callback = context as SignupNavigator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_exit_confirm)
        configureWindow()
        bindButtons()
    }

    private fun bindButtons() {
        findViewById<Button>(R.id.btn_yes).setOnClickListener(YesClickListener(this))
        findViewById<Button>(R.id.btn_no).setOnClickListener(NoClickListener(this))
    }

    private fun configureWindow() {
        window!!.setGravity(Gravity.CENTER)
        // The transparent window background leaves only the layout's own drawing visible.
        window!!.setBackgroundDrawable(ColorDrawable(0))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }
}
