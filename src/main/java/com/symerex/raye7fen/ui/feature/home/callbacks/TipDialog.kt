/*
 * Shows a centered, cancelable tip dialog whose title and body text depend on whether the TipType
 * is PASSENGER or DRIVER. Its OK button closes it through DismissClickListener.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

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

class TipDialog(context: Context, private val tipType :TipType) : Dialog(context) {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The layout must be set first, because setTexts and setOkListener look up its views by
		// id.
		setContentView(R.layout.tip_dialog_layout)
		setTexts()
		configureWindow()
		setOkListener()
	}

	private fun setTexts() {

		// Every type other than PASSENGER, which here means DRIVER, gets the driver texts.
		if (tipType == TipType.PASSENGER){
			findViewById<TextView>(R.id.title_tv).text = context.getString(R.string.Welcome_on_Ride_Share)
			findViewById<TextView>(R.id.content_tv).text = context.getString(R.string.TIP_PASSENGER_TEXT)

		}else{
			findViewById<TextView>(R.id.title_tv).text = context.getString(R.string.Welcome_on_Driver)
			findViewById<TextView>(R.id.content_tv).text = context.getString(R.string.TIP_DRIVER_TEXT)

		}
	}

	/**
	 * Sets a transparent window background and a full-width, content-high layout. The dialog can
	 * be cancelled by the back key or by a touch outside it.
	 */
	private fun configureWindow() {
		window!!.setGravity(Gravity.CENTER)
		val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
		window!!.setBackgroundDrawable(backgroundDrawable)
		window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
		setCancelable(true)
		setCanceledOnTouchOutside(true)
	}

	private fun setOkListener() {
		val okButton = findViewById<Button>(R.id.ok_btn)
		okButton.setOnClickListener(DismissClickListener(this))
	}
	enum class TipType {
		PASSENGER,
		DRIVER
	}
}
