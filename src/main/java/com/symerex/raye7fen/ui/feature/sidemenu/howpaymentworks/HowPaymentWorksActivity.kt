/*
 * Shows payment tips that switch between a passenger list and a car-owner list. onCreate inflates
 * the layout and picks the first list from the stored user's usage mode. It then wires the two tab
 * labels and the close icon. Each switch hides the other section, dims the other label to half
 * opacity, sets the title, and gives the RecyclerView a new adapter built from a string-array
 * resource.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.howpaymentworks

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.RouteMode
import com.symerex.raye7fen.common.SessionPrefs
import kotlinx.android.synthetic.main.how_payment_tips_layout.*

class HowPaymentWorksActivity : AppCompatActivity() {
    // Assigned only in selectTipsForUser, so reading it before onCreate has run that method throws
    // UninitializedPropertyAccessException.
    lateinit var sharedPrefs: SessionPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.how_payment_tips_layout)
        selectTipsForUser()
        setupClickListeners()
    }

    fun selectTipsForUser() {
        sharedPrefs = SessionPrefs.getInstance(this)
        // Any usage mode other than PASSENGER falls through to the car-owner tips.
        if (sharedPrefs.getUser().usageMode == RouteMode.PASSENGER)
            showPassengerTips()
        else
            showCarOwnerTips()
    }

    fun setupClickListeners() {

        iv_close.setOnClickListener { onBackPressed() }
        car_owner_tv.setOnClickListener { showCarOwnerTips() }
        passenger_tv.setOnClickListener { showPassengerTips() }
    }

    private fun showCarOwnerTips() {
        passenger_ln.visibility = View.GONE
        passenger_tv.alpha = .5f
        car_owner_tv.alpha = 1f
        car_owner_ln.visibility = View.VISIBLE
        title_tv.text = getString(R.string.how_does_raye7fen_pay_you)

        val carOwnerTipsList = resources.getStringArray(R.array.how_payment_works_driver).toList()
        val tipsAdapter = PaymentTipsAdapter(carOwnerTipsList)
        // A new layout manager and adapter are set on every switch, so tapping the tab that is
        // already active rebuilds the same list.
        content_rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        content_rv.adapter = tipsAdapter
    }

    private fun showPassengerTips() {
        car_owner_ln.visibility = View.GONE
        car_owner_tv.alpha = .5f
        passenger_tv.alpha = 1f
        passenger_ln.visibility = View.VISIBLE
        title_tv.text = getString(R.string.how_raye7fen_pays_passengers)

        val passengerTipsList = resources.getStringArray(R.array.how_payment_works_passenger).toList()
        val tipsAdapter = PaymentTipsAdapter(passengerTipsList)
        content_rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        content_rv.adapter = tipsAdapter
    }
}
