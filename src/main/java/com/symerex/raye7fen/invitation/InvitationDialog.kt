/*
 * Shows a driver's pickup invitation as a centered dialog and sends the user's answer back through
 * InvitationListener. The constructor copies the driver, shift, trip time, areas and both ids out
 * of the PickupDetails. onCreate fills the layout from those copies and attaches the accept and
 * reject listeners. Those listeners read listener, seatCount, requestId, shift and date through
 * their internal visibility, and each button calls the listener before dismissing the dialog.
 */
package com.symerex.raye7fen.invitation

import android.app.ActionBar
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.ui.custome.DarkenedButton
import de.hdodenhof.circleimageview.CircleImageView

class InvitationDialog(context: Context?, userPickup: PickupDetails, internal val listener: InvitationListener) :
        Dialog(context) {

    private var fromArea: String
    private var toArea: String
    /**
     * Set from the pickup request's id in init and passed as the second argument of onAccept and
     * onReject.
     */
    internal var requestId: Int? = 0
    /**
     * Set from userPickup.id in init and passed as the first argument of both listener callbacks.
     */
    internal var seatCount: Int? = 0
    internal var shift: Trip.TripPeriod?
    private var user: UserProfile?
    internal var date: String?

    init {
        this.user = userPickup.driver
        this.shift = userPickup.shift
        // The trip time is kept as a raw string and is parsed again each time it is displayed or
        // logged.
        this.date = userPickup.driver.tripTime
        this.requestId = userPickup.tripPickupRequest.id
        this.seatCount = userPickup.id
        this.fromArea = userPickup.driver.fromArea
        this.toArea = userPickup.driver.toArea
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_invitation)
        window!!.setGravity(Gravity.CENTER)
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows. The
        // layout below fills the screen width and wraps its content's height.
        window!!.setBackgroundDrawable(ColorDrawable(0))
        window!!.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Must run after setContentView, because both calls look up views in the inflated layout.
        populateViews()
        bindButtons()
    }

    private fun populateViews() {
        val image = findViewById<View>(R.id.iv_driverImg) as CircleImageView

        Glide.with(context)
                .load(user?.personalImageLowQuality)
                .apply(RequestOptions().placeholder(R.drawable.blank_avatar).error(R.drawable.blank_avatar))
                .into(image)
        val dateText = DateUtils.formatDate(DateUtils.parseDate(date))


        // Label text depends on the trip's period and the driver's gender
        val period = if (shift == Trip.TripPeriod.MORNING) R.string.morning else R.string.evening
        val periodString = context.resources.getString(period)
        // Gender is compared exactly with "male", and any other value picks the feminine pronoun
        // string.
        val genderString = context.resources.getString(if (user?.gender?.equals("male")!!) R.string.invitation_his else R.string.invitation_her)
        val notFamiliar = context.resources.getString(R.string.invitation_dash)

        // Only the first of the driver's communities is named in the message.
        val companyName = user?.communities?.get(0)?.name
        // The message joins these parts with spaces: first name, dash string, community name,
        // invites phrase, pronoun, ride-on phrase, date, period and the dash string again.
        findViewById<TextView>(R.id.tv_msg).text = "${user?.firstName} $notFamiliar $companyName ${context.resources.getString(R.string.invitation_invites)} $genderString ${context.resources.getString(R.string.invitation_ride_on)}" +
                " $dateText $periodString $notFamiliar"
        findViewById<TextView>(R.id.from_tv).text = fromArea
        findViewById<TextView>(R.id.to_tv).text = toArea
        // Shows the same trip time as dateText, formatted as a time rather than a date.
        findViewById<TextView>(R.id.time_tv).text = DateUtils.formatTime(DateUtils.parseDate(date))
    }

    private fun bindButtons() {
        findViewById<DarkenedButton>(R.id.btn_accept).setOnClickListener(AcceptClickListener(this))

        findViewById<DarkenedButton>(R.id.btn_reject).setOnClickListener(RejectClickListener(this))
    }

    /**
     * Implemented by whoever opens the dialog. Both callbacks receive seatCount first and
     * requestId second.
     */
    interface InvitationListener {

        fun onAccept(seatCount: Int, requestId: Int)

        fun onReject(seatCount: Int, requestId: Int)
    }


}
