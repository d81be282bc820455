/*
 * Shows each posted message as a long Toast on the redeem activity. A null message throws.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem

import android.widget.Toast
import androidx.lifecycle.Observer

class ToastObserver(private val activity: RedeemActivity) : Observer<String> {

    override fun onChanged(message: String?) {
        Toast.makeText(activity, message!!, Toast.LENGTH_LONG).show()
    }
}
