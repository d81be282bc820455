/*
 * Asks the user to confirm switching between driver and passenger modes in a small centered
 * dialog. onCreate inflates the layout, picks the title and description from the stored user's
 * usage mode, sizes the window, then attaches the yes and no listeners, which each receive the
 * dialog itself. The callback is only stored and handed out through getCallback.
 */
package com.symerex.raye7fen.ui.feature.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences

class ConfirmationDialog(context: Context, private val callback: Refreshable) : Dialog(context) {
    /**
     * Assigned in setupTexts during onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPrefs: AppPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirmation)
        setupTexts()
        setupWindow()
        setupButtons()
    }

    // Texts depend on whether the user is currently in driver mode
    private fun setupTexts() {
        sharedPrefs = AppPreferences.getInstance(context)
        val user = sharedPrefs.user
        // The match ignores case, so "Driver" counts as driver mode; any other value, including an
        // empty one, shows the switch-to-driver texts.
        if (user.usageMode.equals("driver", ignoreCase = true)) {
            findViewById<TextView>(R.id.tv_title).setText(R.string.title_switch_to_passenger)
            findViewById<TextView>(R.id.tv_desc).setText(R.string.desc_switch_to_passenger)
        } else {
            findViewById<TextView>(R.id.tv_title).setText(R.string.title_switch_to_driver)
            findViewById<TextView>(R.id.tv_desc).setText(R.string.desc_switch_to_driver)

        }
    }

    private fun setupButtons() {
        findViewById<Button>(R.id.btn_yes).setOnClickListener(SwitchModeConfirmListener(this))
        findViewById<Button>(R.id.btn_no).setOnClickListener(SwitchModeCancelListener(this))
    }

    private fun setupWindow() {
        window!!.setGravity(Gravity.CENTER)
        // The transparent background lets the layout draw its own shape, and WRAP_CONTENT sizes
        // the window to its content.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Both the back button and a tap outside the dialog close it without either button's
        // listener running.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    public fun getCallback(): Refreshable {
        return callback
    }
}
