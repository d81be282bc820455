/*
 * Shows a long toast for each string resource id posted to the observed LiveData. A null value
 * throws.
 */
package com.symerex.raye7fen.ui.feature.login

import android.widget.Toast
import androidx.lifecycle.Observer

class TabIntToastObserver(private val activity: LoginWithTabActivity) : Observer<Int> {
    override fun onChanged(message: Int?) {
        Toast.makeText(activity, message!!, Toast.LENGTH_LONG).show()
    }
}
