/*
 * Shows a yes/no confirmation dialog for either a trip or a pickup, depending on which secondary
 * constructor filled its fields. onCreate inflates the layout, then sets the title and question
 * text, then sizes the window and wires the buttons. The text step reads trip or pickup with !!,
 * so the dialog must be built through the matching constructor before show(). The no button
 * dismisses the dialog, and the yes button is handed to DialogButtonListener along with this
 * dialog.
 */
package com.symerex.raye7fen.ui.feature.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.TextView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.model.schedule.Trip

class ConfirmPickupDialog(context: Context) : Dialog(context) {

    /**
     * The secondary constructors set at most one of pickupCallback and tripCallback, and which one
     * is set decides the mode used in bindTexts.
     */
    internal var pickupCallback: HomeCallbacks? = null
    internal var pickup: PickupDetails? = null
    internal var tripCallback: HomeCallbacks? = null
    internal var trip: Trip? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm_pickup)
        bindTexts()
        setupWindow()
        bindButtons()
    }

    private fun bindTexts() {
        // A set tripCallback selects trip mode; otherwise pickup mode is used, which needs pickup
        // to be non-null.
        if (tripCallback != null) {
            findViewById<TextView>(R.id.tv_title)!!.setText(R.string.confirm_trip)
            findViewById<TextView>(R.id.tv_desc)!!.setText(R.string.confirm_trip_question)
            // With no passengers the question line is hidden, leaving only the title.
            if (trip!!.passengers.size == 0) {
                findViewById<TextView>(R.id.tv_desc)!!.visibility = View.GONE
            }
        } else {
            findViewById<TextView>(R.id.tv_title)!!.setText(R.string.confirm_pickup)
            findViewById<TextView>(R.id.tv_desc)!!.setText(R.string.confirm_pickup_question)
            // A pickup with no driver hides the question line in the same way.
            if (pickup!!.driver == null) {
                findViewById<TextView>(R.id.tv_desc)!!.visibility = View.GONE
            }
        }
    }

    private fun bindButtons() {
        findViewById<Button>(R.id.btn_yes).setOnClickListener(DialogButtonListener(this))
        findViewById<Button>(R.id.btn_no).setOnClickListener(DismissDialogClickListener(this))
    }

    private fun setupWindow() {
        // A transparent background lets the layout's own shape show; the width fills the screen,
        // the height follows the content, and a tap outside cancels.
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Pickup mode: tripCallback stays null, so bindTexts takes the pickup branch.
     */
    constructor(context: Context, callback: HomeCallbacks, pickup: PickupDetails) : this(context) {
        this.pickupCallback = callback
        this.pickup = pickup
    }

    constructor(context: Context, callback: HomeCallbacks, trip: Trip) : this(context) {
        this.tripCallback = callback
        this.trip = trip
    }
}
