/*
 * Observer that passes each failure posted to the view model's error stream to
 * DateUtils.showError, anchored on the wallet screen's root content layout.
 */
package com.symerex.raye7fen.ui.feature.wallet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils

class ErrorThrowableObserver(private val activity: WalletActivity) : Observer<Throwable> {
    override fun onChanged(throwable: Throwable) {
        DateUtils.showError(activity.findViewById<ConstraintLayout>(R.id.content), throwable, null)
    }
}
