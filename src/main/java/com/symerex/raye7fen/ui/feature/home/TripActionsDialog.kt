/*
 * Builds the options menu for a trip card. The label of the delete row depends on the action type,
 * and which rows show depends on mode and on whether the trip has passengers. Each row gets its
 * own listener object that receives this dialog, so the listener can reach the trip, card item,
 * callbacks and dismiss. onCreate sets the layout first, because applyTexts and bindClicks look up
 * views in it.
 */
package com.symerex.raye7fen.ui.feature.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.schedule.Trip

/**
 * trip may be null only when mode is 1. Any other mode dereferences it with !! in applyTexts.
 */
class TripActionsDialog(
    val contex: Context,
    val cardItem: CardItem,
    val trip: Trip?,
    val mode: Int,
    val callBack: HomeCallbacks,
    val type: TripActionType
) : Dialog(contex) {

/**
 * This enum is declared inside the dialog class, so code elsewhere refers to it as
 * TripActionsDialog.TripActionType.
 */
enum class TripActionType {
    UNSCHEDULE,
    CANCEL
}

    private fun applyTexts() {
        // UNSCHEDULE labels the row with delete_trip. CANCEL reuses the same row with the
        // cancel_trip_warning text.
        if (type == TripActionType.UNSCHEDULE) {
            findViewById<TextView>(R.id.tv_deleteTrip).text =   context.resources.getString(R.string.delete_trip)
        } else {
            findViewById<TextView>(R.id.tv_deleteTrip).text =   context.resources.getString(R.string.cancel_trip_warning)

        }
        // Mode 1 hides edit seats and delete. Any other mode shows both and hides change time once
        // the trip has passengers. For example, mode 0 with two passengers shows seats and delete
        // but no change time. Change time is never set visible here, so otherwise it keeps the
        // layout's own visibility.
        if (mode == 1) {
            findViewById<TextView>(R.id.tv_editSeats).visibility = View.GONE
            findViewById<TextView>(R.id.tv_deleteTrip).visibility = View.GONE
        } else {
            if (trip!!.passengers.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_changeTime).visibility= View.GONE

            }
            findViewById<TextView>(R.id.tv_editSeats).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_deleteTrip).visibility = View.VISIBLE
        }
    }

    /**
     * Listeners are attached even to rows hidden in applyTexts. Hidden views get no taps, so this
     * is harmless.
     */
    private fun bindClicks() {
        findViewById<TextView>(R.id.tv_deleteTrip).setOnClickListener(UnscheduleTripListener(this))
        findViewById<TextView>(R.id.tv_changeTime).setOnClickListener(TripEditListener(this))
        findViewById<TextView>(R.id.tv_sendFeedback).setOnClickListener(InstabugFeedbackListener(this))
        findViewById<TextView>(R.id.tv_editSeats).setOnClickListener(TripDetailsListener(this))
        findViewById<TextView>(R.id.tv_chat).setOnClickListener(ChatWithUsFragmentListener(this))
    }


    private fun setupWindow() {
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.setLayout(width, height)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.trip_dialog_options)
        applyTexts()
        setupWindow()
        bindClicks()
    }
}
