/*
 * Writes each received UserWallet into WalletActivity: the point fields, the ridden and driven
 * distance labels, and the three point breakdown lines. It then logs the point totals for the user
 * stored in preferences.
 */
package com.symerex.raye7fen.ui.feature.wallet

import android.widget.TextView
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.model.wallet.UserWallet

class WalletInfoObserver(private val activity: WalletActivity) : Observer<UserWallet> {
    override fun onChanged(result: UserWallet) {
        // points is converted with toInt, and tv_points shows that converted value rather than the
        // raw one.
        activity.points = result.points.toInt()
        activity.drivenPoints = result.drivenPoints
        activity.pointsValue = result.factor
        activity.findViewById<TextView>(R.id.tv_passengerKM).text =
            "${result.riddenKm} ${activity.resources.getString(R.string.km_as_passenger)}"
        activity.findViewById<TextView>(R.id.tv_driverKM).text =
            "${result.drivenKm} ${activity.resources.getString(R.string.km_as_driver)}"
        activity.findViewById<TextView>(R.id.tv_points).text = activity.points.toString()
        // Counts are passed as format arguments to the localized strings.
        activity.findViewById<TextView>(R.id.tv_free_points).text = activity.getString(R.string.free_points_count, result.freePoints)
        activity.findViewById<TextView>(R.id.tv_driven_points).text = activity.getString(R.string.driven_points_count, result.drivenPoints)
        activity.findViewById<TextView>(R.id.tv_bought_points).text = activity.getString(R.string.bought_points_count, result.boughtPoints)

        // This runs on every update, so each wallet reload also sends one more analytics event.
        val user = activity.sharedPrefs.user
        AnalyticsManager.getInstance(activity)
            .logTripPoints(user.userId, activity.points, activity.drivenPoints)
    }
}
