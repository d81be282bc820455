/*
 * Holds the date, trip period, recurring flag, dialog type and callback needed to open a trip-time
 * dialog, and shows a single edit-time button. Pressing that button passes all these values to a
 * new trip-time dialog through EditTimeClickListener and closes this one. The window fills the
 * screen width and can be cancelled by a back press or an outside touch.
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
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.schedule.Trip
import java.util.Calendar

class EditTimeDialog(context: Context,
                     val callback: HomeCallbacks,
                     val date: Calendar,
                     val tripType: Trip.TripPeriod,
                     val isRecurring: Boolean, val type: TripTimeDialog.TimeDialogType) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before setContentView, which fixes the window's features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_edit_time)
        configureWindow()
        bindEditTimeButton()
    }


    fun configureWindow() {
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    fun bindEditTimeButton() {
        findViewById<Button>(R.id.edit_time_btn).setOnClickListener(EditTimeClickListener(this))
    }
}
