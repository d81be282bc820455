/*
 * A centered dialog with a transparent window background that asks whether to log out. Its yes
 * button sends the user to phone login through the navigator, and its no button only closes the
 * dialog.
 */
package com.symerex.raye7fen.ui.feature.signup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import com.symerex.raye7fen.R

class ConfirmLogoutDialog(context: Context) : Dialog(context) {

    /**
     * The context passed in must implement SignupNavigator, or this cast throws while the dialog
     * is being constructed; SignupActivity implements it.
     */
    val navigator = context as SignupNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm_logout)
        this.configureWindow()
        this.bindButtons()
    }

    private fun bindButtons() {
        findViewById<Button>(R.id.btn_yes).setOnClickListener(YesClickListener(this))
        findViewById<Button>(R.id.btn_no).setOnClickListener(NoClickListener(this))
    }

    private fun configureWindow() {
        this.window!!.setGravity(Gravity.CENTER)
        // Replacing the window background with a transparent color removes the platform's default
        // dialog background, so only the inflated layout is drawn.
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back press and taps outside the dialog dismiss it, with the same effect as the no
        // button.
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
    }
}
