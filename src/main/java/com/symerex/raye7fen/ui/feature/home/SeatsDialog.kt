/*
 * Lets the user edit a trip's seat count with a seek bar in a centered, full-width dialog with a
 * transparent background. The confirm button sends the trip and the progress field to the home
 * callbacks.
 */
package com.symerex.raye7fen.ui.feature.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.schedule.Trip
import kotlinx.android.synthetic.main.dialog_seats.*

class SeatsDialog(context: Context,
                  val callback: HomeCallbacks,
                  val trip: Trip): Dialog(context) {
    // This is the value that SeatsConfirmClickListener reports to the callback.
    var progress: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_seats)

        // These run after setContentView, so the synthetic views such as sb and btn_confirm
        // already exist.
        setupSeekBar()
        configureWindow()
        bindListeners()
    }

    private fun setupSeekBar() {
        if (trip.passengers.size > 0) {
            // With passengers the top is 7 minus their count, and with none it is 6. For example,
            // 2 passengers give a max of 5.
            sb!!.max = (6 - trip.passengers.size) + 1
        } else {
            sb!!.max = 6 - trip.passengers.size
        }

        // For example, 4 seats with 2 passengers start the bar at 2, and 4 seats with no
        // passengers start it at 3.
        val progress = if (trip.passengers.size > 0) {
                trip.seats - trip.passengers.size
            } else {
                trip.seats - 1
            }
        // The field takes the full seat count, not the local bar position, so an unchanged bar
        // confirms trip.seats.
        this.progress = trip.seats
        if (progress == 0) {
            sb!!.progress = 1
        }
        sb!!.progress = progress
    }

    private fun bindListeners() {
        sb!!.setOnSeekBarChangeListener(SeekBarListener(this))
        btn_confirm.setOnClickListener(SeatsConfirmClickListener(this))
    }

    private fun configureWindow() {
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The dialog closes on the back key or on a touch outside it, as well as from the confirm
        // button.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }
}
