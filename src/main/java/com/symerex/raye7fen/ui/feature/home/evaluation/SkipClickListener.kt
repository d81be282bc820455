/*
 * Skips the shown user by setting SKIP and then submitting an empty comment; SKIP must be set
 * first because submitComment reads the current choice.
 */
package com.symerex.raye7fen.ui.feature.home.evaluation

import android.view.View
import com.symerex.raye7fen.evaluation.EvaluationChoice

internal class SkipClickListener(private val fragment: EvaluationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.submitChoice(EvaluationChoice.SKIP)
        fragment.viewModel.submitComment("")
    }
}
