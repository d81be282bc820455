/*
 * Turns seek bar moves into the seats dialog's progress value and shows that value in the dialog's
 * number text.
 */
package com.symerex.raye7fen.ui.feature.home

import android.widget.SeekBar
import android.widget.TextView
import com.symerex.raye7fen.R

class SeekBarListener internal constructor(private val dialog:SeatsDialog) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Offsets the raw progress by the current passenger count, or by 1 when there are none:
        // progress 2 gives 3 with no passengers and 4 with two passengers.
        dialog.progress =
            progress + if (dialog.trip.passengers.size==0) {dialog.trip.passengers.size + 1} else {dialog.trip.passengers.size}
        dialog.findViewById<TextView>(R.id.tv_number).text = dialog.progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
