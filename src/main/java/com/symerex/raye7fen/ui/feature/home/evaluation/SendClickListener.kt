/*
 * Submits the comment box text with the current choice for the shown user; bindUser empties the
 * box for each user.
 */
package com.symerex.raye7fen.ui.feature.home.evaluation

import android.view.View
import kotlinx.android.synthetic.main.fragment_evaluation.*

internal class SendClickListener(private val fragment: EvaluationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.submitComment(fragment.comment_et.text!!.toString())
    }
}
