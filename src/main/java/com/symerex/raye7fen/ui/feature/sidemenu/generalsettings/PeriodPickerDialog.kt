/*
 * Shows a dialog that outside touches and back presses cannot close, where the user picks a period
 * of 7, 30 or 90 days. The radio button listeners write the choice into days. The cancel and
 * confirm buttons get listeners that hold this dialog, and outcomes go to the owner through
 * callback.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import androidx.appcompat.widget.AppCompatRadioButton
import com.symerex.raye7fen.R

class PeriodPickerDialog(context: Context, val callback: PeriodPickerCallback) :
        Dialog(context) {
    /**
     * The selected period in days; it stays 7 unless a radio listener changes it.
     */
    var days: Int = 7

    private fun setupListeners() {
        findViewById<AppCompatRadioButton>(R.id.one_week).setOnClickListener(OneWeekClickListener(this))
        findViewById<AppCompatRadioButton>(R.id.one_month).setOnClickListener(OneMonthClickListener(this))
        findViewById<AppCompatRadioButton>(R.id.three_months).setOnClickListener(ThreeMonthsClickListener(this))
        findViewById<Button>(R.id.cancel_btn).setOnClickListener(CancelClickListener(this))
        findViewById<Button>(R.id.ok_btn).setOnClickListener(MuteDurationClickListener(this))
    }

    private fun configureWindow() {
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With these two settings, only the dialog's buttons can end it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before configureWindow and setupListeners, because findViewById
        // finds nothing before inflation and the listener setup would then fail.
        setContentView(R.layout.dialog_period_picker)
        configureWindow()
        setupListeners()
    }

    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        super.setOnCancelListener(listener)
        // Registering any cancel listener also calls callback.cancel right away, at registration
        // time rather than when the dialog is cancelled.
        callback.cancel()
    }

    /**
     * Lets the owner of the picker receive its outcome.
     */
    interface PeriodPickerCallback {
        fun cancel()
        fun onDaysSelected(days: Int)
    }
}
