/*
 * Dialog for picking a morning arrival time or an evening departure time in half-hour steps on a
 * seek bar, writing the choice into the shared date Calendar. onCreate inflates the layout,
 * presets the bar from the user's saved work time, sizes the window and then attaches the
 * listeners. TimeSeekBarListener writes hour, minute, selectedTime and date as the bar moves.
 * TimeDialogConfirmListener then reads date, tripType, isTrip and dialogType to pick the callback.
 */
package com.symerex.raye7fen.ui.feature.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.model.schedule.Trip
import java.util.Calendar

class TripTimeDialog(context: Context, val date: Calendar, val tripType: Trip.TripPeriod, val isTrip: Boolean, val callback: HomeCallbacks, val dialogType: TimeDialogType) : Dialog(context) {
    /**
     * Only TimeSeekBarListener sets this, so reading it before the user moves the bar throws.
     */
    lateinit var selectedTime: String
    lateinit var sharedPrefs: SharedPrefs
    var hour = 0
    /**
     * The hour at progress 0; initTimeSelection fixes it from tripType.
     */
    var startHour = 0
        private set
    var minute = 0
    private var progress: Int = 0

    enum class TimeDialogType {
        CHANGE_AND_POST, CHANGE_ONLY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_edit_trip_time)
        initTimeSelection()
        setupWindow()
        bindListeners()
    }

    private fun initTimeSelection() {
        sharedPrefs = SharedPrefs.getInstance(context)
        // Both saved times must parse; a null result fails on the !!.
        val arrival = DateUtils.parseTime(sharedPrefs.user.workArrivalTime)!!
        val arrivalHour: Int = arrival.get(Calendar.HOUR_OF_DAY)
        val arrivalMinute: Int = arrival.get(Calendar.MINUTE)
        val departure = DateUtils.parseTime(sharedPrefs.user.workDepartureTime)!!
        val departureHour = departure.get(Calendar.HOUR_OF_DAY)
        val departureMinute: Int = departure.get(Calendar.MINUTE)

        // The seek bar moves in half-hour steps counted from startHour
        if (tripType == Trip.TripPeriod.MORNING) {
            startHour = 6
            findViewById<TextView>(R.id.tv_label)!!.setText(R.string.morning_arrival)
            // Minutes round down to the half hour. For example, an arrival of 8:45 gives (8 - 6) *
            // 2 + 45 / 30 = 4 + 1 = 5, which the bar shows as 8:30.
            progress = (((arrivalHour - startHour) * 2) + (arrivalMinute / 30)).toInt()
            // Twelve steps from 6:00 reach 12:00.
            findViewById<SeekBar>(R.id.sb)!!.max = 12
        } else if (tripType == Trip.TripPeriod.EVENING) {
            startHour = 13
            findViewById<TextView>(R.id.tv_label)!!.setText(R.string.evening_departure)
            progress = (((departureHour - startHour) * 2) + (departureMinute / 30)).toInt()
            // Twenty steps from 13:00 reach 23:00.
            findViewById<SeekBar>(R.id.sb)!!.max = 20
        }
        // This is set before bindListeners attaches the listener, so the initial position does not
        // change hour, minute or date. SeekBar clamps any value outside 0..max.
        findViewById<SeekBar>(R.id.sb)!!.progress = progress
    }


    private fun bindListeners() {
        findViewById<SeekBar>(R.id.sb)!!.setOnSeekBarChangeListener(TimeSeekBarListener(this@TripTimeDialog))
        findViewById<Button>(R.id.btn_confirm).setOnClickListener((TimeDialogConfirmListener(this@TripTimeDialog)))
    }


    private fun setupWindow() {
        // Same window setup as the confirmation dialog: centred, transparent, full width, and
        // cancelable by a tap outside.
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

    }
}
