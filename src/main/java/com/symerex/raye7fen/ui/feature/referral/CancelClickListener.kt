/*
 * Sends the user straight to the home screen when cancel is tapped.
 */
package com.symerex.raye7fen.ui.feature.referral

import android.view.View

internal class CancelClickListener(private val activity: AddReferralActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        AddReferralActivity.returnToHome(activity)
    }
}
