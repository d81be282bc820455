/*
 * Keeps TripTimeDialog's hour, minute, time text and date Calendar in step with the seek bar. Each
 * step is worth half an hour, counted from the dialog's startHour.
 */
package com.symerex.raye7fen.ui.feature.home

import android.widget.SeekBar
import android.widget.TextView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils
import java.util.Calendar

class TimeSeekBarListener(private val dialog: TripTimeDialog) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // For example, progress 5 with startHour 6 gives hour 6 + 2 = 8 and minute 30, which is
        // 8:30.
        dialog.hour = progress / 2 + dialog.startHour
        dialog.minute = (progress % 2) * 30
        // Not zero-padded, so 8:00 is stored as "8:0".
        dialog.selectedTime = "${dialog.hour}:${dialog.minute}"
        dialog.date.set(Calendar.HOUR_OF_DAY, dialog.hour)
        dialog.date.set(Calendar.MINUTE, dialog.minute)
        dialog.findViewById<TextView>(R.id.tv_time)!!.text = DateUtils.formatTime(dialog.date)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }
}
