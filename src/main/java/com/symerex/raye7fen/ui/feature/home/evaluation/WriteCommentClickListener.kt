/*
 * Reveals the comment box and hides its own button; bindUser reverses both, so each user starts
 * with the box hidden.
 */
package com.symerex.raye7fen.ui.feature.home.evaluation

import android.view.View
import kotlinx.android.synthetic.main.fragment_evaluation.*

internal class WriteCommentClickListener(private val fragment: EvaluationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.comment_et.visibility = View.VISIBLE
        fragment.write_comment_btn.visibility = View.GONE
    }
}
