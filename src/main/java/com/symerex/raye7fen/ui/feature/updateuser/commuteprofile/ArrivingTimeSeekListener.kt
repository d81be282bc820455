/*
 * Converts the arrival seek bar's position to a clock time, storing the server-format string on
 * the fragment and showing the display format in its text view.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.widget.SeekBar
import android.widget.TextView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils
import java.util.Calendar

class ArrivingTimeSeekListener(private val fragment: CommuteTimeFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Each step is half an hour, starting at 6:00
        val hour = progress / 2 + 6
        // Odd steps add 30 minutes: progress 5 gives hour 5/2+6=8 and minute 5%2*30=30, so 8:30.
        val min = progress % 2 * 30

        // Date, seconds and milliseconds come from the current time; only hour and minute are
        // overwritten.
        val time = Calendar.getInstance()
        time.set(Calendar.HOUR_OF_DAY, hour)
        time.set(Calendar.MINUTE, min)

        fragment.arrivingTime = DateUtils.toServerTime(time)
        val tvArrivingTime = fragment.requireView().findViewById<TextView>(R.id.tv_arrivingTime)
        tvArrivingTime.text = DateUtils.toDisplayTime(time)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
