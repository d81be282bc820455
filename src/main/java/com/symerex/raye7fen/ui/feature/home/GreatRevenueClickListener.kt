/*
 * On click, shows an action dialog with the user's monthly revenue formatted into a string
 * resource and a "great" button. The dialog's listener only logs an analytics event.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

import com.symerex.raye7fen.R
import com.symerex.raye7fen.ui.popups.ActionDialog

internal class GreatRevenueClickListener(val activity: HomeActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        ActionDialog(
            activity,
            activity.getString(R.string.dialog_monthly_revenue, activity.sharedPrefs.user.monthlyRevenue),
            activity.getString(R.string.great),
            RevenuePopupListener(this))
            .show()
    }
}
