/*
 * Shows the fragment's progress dialog while loading is true and dismisses it on false;
 * submitComment sets true and SubmitCallback sets false.
 */
package com.symerex.raye7fen.ui.feature.home.evaluation

import androidx.lifecycle.Observer

internal class LoadingObserver(private val fragment: EvaluationFragment) : Observer<Boolean> {
    override fun onChanged(loading: Boolean?) {
        if (loading!!) {
            fragment.progressDialog.show()
        } else {
            fragment.progressDialog.dismiss()
        }
    }
}
