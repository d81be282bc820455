/*
 * Shows each posted Throwable through DateUtils.showError, anchored on the purchase activity's
 * mainLayout ConstraintLayout. A null error is passed on as it is.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils

class ErrorObserver (private val activity: PurchaseActivity) : Observer<Throwable> {

    override fun onChanged(error: Throwable?) {
        DateUtils.showError(activity.findViewById<ConstraintLayout>(R.id.mainLayout), error, null)
    }
}
