/*
 * Passes each failure posted by SubmitCallback's onFailure to DateUtils.showError, together with
 * the fragment's evaluationLayout and a null third argument.
 */
package com.symerex.raye7fen.ui.feature.home.evaluation

import androidx.lifecycle.Observer
import com.symerex.raye7fen.common.DateUtils
import kotlinx.android.synthetic.main.fragment_evaluation.*

internal class ErrorObserver(private val fragment: EvaluationFragment) : Observer<Throwable> {
    override fun onChanged(error: Throwable?) {
        DateUtils.showError(fragment.evaluationLayout, error, null)
    }
}
