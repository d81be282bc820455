/*
 * Shows each request failure from the view model as an error snackbar on the activity's content
 * view, passing the throwable unchanged.
 */
package com.symerex.raye7fen.ui.feature.referral

import androidx.lifecycle.Observer
import com.symerex.raye7fen.common.showErrorSnackbar
import kotlinx.android.synthetic.main.activity_add_referral.*

internal class ErrorSnackbarObserver(private val activity: AddReferralActivity) : Observer<Throwable> {
    override fun onChanged(it: Throwable?) {
        showErrorSnackbar(activity.content, it, null)
    }
}
