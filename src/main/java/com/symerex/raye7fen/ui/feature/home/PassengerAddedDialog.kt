/*
 * Dialog that HomeFragment shows when it receives a passenger-accepted event. In onCreate it
 * inflates the layout, fills the views from the PassengerAdded data, centres the window on a
 * transparent background and wires the Great button to a DismissClickListener. The synthetic view
 * properties only resolve after setContentView, so that call has to come before bindViews.
 */
package com.symerex.raye7fen.ui.feature.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.pickup.PassengerAdded
import kotlinx.android.synthetic.main.dialog_passenger_added.*

class PassengerAddedDialog(context: Context, private val passengerAdded: PassengerAdded) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_passenger_added)
        bindViews()
        configureWindow()
        setupGreatButton()
    }

    // Loads the driver image, shows the verification tick and fills in the trip and points details
    private fun bindViews() {
        // The same account icon is used as the placeholder while the image loads and as the
        // fallback if the load fails.
        val options = RequestOptions()
                .error(R.drawable.ic_account_circle_black_24dp)
                .placeholder(R.drawable.ic_account_circle_black_24dp)

        Glide.with(context)
                .load(passengerAdded.driver.personalImageLowQuality)
                .apply(options)
                .into(user_iv)

        // The tick is only ever made visible here; for an unverified driver it keeps its
        // visibility from the layout.
        if (passengerAdded.driver.isVerified) {
            tick_mark.visibility = View.VISIBLE
        }
        // First and last name are joined with a space and inserted into the trip_driver_format
        // string.
        driver_name_tv.text = context.getString(R.string.trip_driver_format,
                "${passengerAdded.driver.firstName} ${passengerAdded.driver.lastName}")
        // The cost field gets the cost with an EGP suffix. Note that total_points_tv shows
        // passengerTripCost.points, while cost_tv shows the top-level points value.
        const_tv.text = "${passengerAdded.cost} EGP"
        from_tv.text = passengerAdded.sourceArea
        to_tv.text = passengerAdded.destinationArea
        total_points_tv.text = passengerAdded.passengerTripCost.points.toString()
        cost_tv.text = passengerAdded.points.toString()
        new_balance.text = passengerAdded.passengerTripCost.newBalance.toString()
    }

    // Sets up the "Great!" button click listener
    private fun setupGreatButton() {
        great_btn.setOnClickListener(DismissClickListener(this))
    }

    // Configures the window appearance and behavior
    private fun configureWindow() {
        window!!.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        // Replaces the default dialog background with a transparent one, so only the inflated
        // layout is drawn.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Besides the Great button, the dialog can also be closed with back or by tapping outside
        // it.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }
}
