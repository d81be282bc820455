/*
 * Shows the activity's progress dialog while loading is true and dismisses it otherwise; a null
 * value throws.
 */
package com.symerex.raye7fen.ui.feature.home

import androidx.lifecycle.Observer

class LoadingObserver(val activity: HomeActivity) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean?) {
        if (isLoading!!) activity.progressDialog.show() else activity.progressDialog.dismiss()
    }
}
