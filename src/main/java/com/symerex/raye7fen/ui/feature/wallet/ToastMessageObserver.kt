/*
 * Shows each message from the successMessage stream as a long toast on the wallet screen.
 */
package com.symerex.raye7fen.ui.feature.wallet

import android.widget.Toast
import androidx.lifecycle.Observer

class ToastMessageObserver(private val activity: WalletActivity) : Observer<String> {
    override fun onChanged(message: String?) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
