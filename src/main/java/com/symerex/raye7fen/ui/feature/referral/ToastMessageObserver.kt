/*
 * Shows each generic error message from the view model as a long toast. A null message throws.
 */
package com.symerex.raye7fen.ui.feature.referral

import android.widget.Toast
import androidx.lifecycle.Observer

internal class ToastMessageObserver(private val activity: AddReferralActivity) : Observer<String> {
    override fun onChanged(it: String?) {
        Toast.makeText(activity, it!!, Toast.LENGTH_LONG).show()
    }
}
