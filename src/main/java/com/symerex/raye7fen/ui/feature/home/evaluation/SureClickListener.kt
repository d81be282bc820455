/*
 * Sets SURE as the current choice; ChoiceObserver then selects this button and enables send.
 */
package com.symerex.raye7fen.ui.feature.home.evaluation

import android.view.View
import com.symerex.raye7fen.evaluation.EvaluationChoice

internal class SureClickListener(private val fragment: EvaluationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.submitChoice(EvaluationChoice.SURE)
    }
}
