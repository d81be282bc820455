/*
 * Shows each observed string resource id as a long toast; a null id throws.
 */
package com.symerex.raye7fen.ui.feature.home

import android.widget.Toast
import androidx.lifecycle.Observer

class IntToastObserver(val activity: HomeActivity) : Observer<Int> {
    override fun onChanged(messageId: Int?) {
        Toast.makeText(activity, messageId!!, Toast.LENGTH_LONG).show()
    }
}
