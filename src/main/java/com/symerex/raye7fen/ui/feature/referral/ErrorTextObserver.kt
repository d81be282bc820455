/*
 * Makes the error text view visible and fills it with the invalid-code message. A null value
 * throws.
 */
package com.symerex.raye7fen.ui.feature.referral

import android.view.View
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.activity_add_referral.*

internal class ErrorTextObserver(private val activity: AddReferralActivity) : Observer<String> {
    override fun onChanged(it: String?) {
        activity.error_tv.visibility = View.VISIBLE
        activity.error_tv.text = it!!
    }
}
