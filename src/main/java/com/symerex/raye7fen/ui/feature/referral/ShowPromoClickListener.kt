/*
 * Hides the promo button, shows the code entry view and relabels continue. After this tap,
 * ContinueClickListener submits the code instead of going straight home.
 */
package com.symerex.raye7fen.ui.feature.referral

import android.view.View
import com.symerex.raye7fen.R
import kotlinx.android.synthetic.main.activity_add_referral.*

internal class ShowPromoClickListener(private val activity: AddReferralActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.show_add_promo_btn.visibility = View.GONE
        activity.code_view.visibility = View.VISIBLE
        activity.continue_btn.text = activity.getString(R.string.add_promo_code)
    }
}
