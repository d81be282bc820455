/*
 * Fills the home screen's points card from a user profile. Passengers see userPoints under the
 * your-points label, and any other usage mode sees drivenPoints under the driven-points label. The
 * points layout is then made visible. The monthly revenue card is shown only in driver mode,
 * though its text is set in every case.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.RouteMode
import com.symerex.raye7fen.model2.UserProfile

class PointsObserver(private val viewModel: HomeActivity) : Observer<UserProfile> {

    override fun onChanged(userProfile: UserProfile) {
        // Points and revenue use separate checks, so a mode that is neither passenger nor driver
        // gets driven points but a hidden revenue card.
        if (userProfile.usageMode == RouteMode.PASSENGER) {
            viewModel.findViewById<TextView>(R.id.points_tv).text = viewModel.getString(R.string.points_count_format, userProfile.userPoints)
            viewModel.findViewById<TextView>(R.id.points_type_tv).text = viewModel.getString(R.string.your_points_label)
        } else {
            viewModel.findViewById<TextView>(R.id.points_tv).text = viewModel.getString(R.string.points_count_format, userProfile.drivenPoints)
            viewModel.findViewById<TextView>(R.id.points_type_tv).text = viewModel.getString(R.string.driven_points_label)
        }
        viewModel.findViewById<ConstraintLayout>(R.id.points_lo).visibility = View.VISIBLE
        if (userProfile.usageMode == RouteMode.DRIVER) {
            viewModel.findViewById<CardView>(R.id.monthly_revenue_cv).visibility = View.VISIBLE
        } else {
            viewModel.findViewById<CardView>(R.id.monthly_revenue_cv).visibility = View.GONE
        }
        // The amount is shown as the raw monthlyRevenue value followed by a fixed EGP suffix, not
        // through a string resource.
        viewModel.findViewById<TextView>(R.id.monthly_revenue_tv).text = "${userProfile.monthlyRevenue} EGP"
    }
}
