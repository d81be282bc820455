/*
 * Passes each observed evaluation response to HomeActivity.showEvaluation with the activity; a
 * null value throws.
 */
package com.symerex.raye7fen.ui.feature.home

import androidx.lifecycle.Observer
import com.symerex.raye7fen.evaluation.EvaluationResponse

class ProfileObserver(val activity: HomeActivity) : Observer<EvaluationResponse> {
    override fun onChanged(result: EvaluationResponse?) {
        HomeActivity.showEvaluation(activity, result!!)
    }
}
