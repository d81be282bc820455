/*
 * Shows each message from the view model's message stream as a long toast on the referral
 * activity.
 */
package com.symerex.raye7fen.ui.feature.referfriends

import android.widget.Toast
import androidx.lifecycle.Observer

class ToastObserver(private val activity: ReferFriendsActivity):Observer<String> {
    override fun onChanged(t: String?) {
        Toast.makeText(activity,t!!,Toast.LENGTH_LONG).show()
    }
}
