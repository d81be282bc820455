/*
 * Shows each Throwable posted to the view model's error stream as an error on the activity's root
 * content layout.
 */
package com.symerex.raye7fen.ui.feature.referfriends

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.showError

class ErrorObserver(private val activity: ReferFriendsActivity):Observer<Throwable> {
    override fun onChanged(t: Throwable?) {
        showError(activity.findViewById<ConstraintLayout>(R.id.content),t,null)
    }
}
