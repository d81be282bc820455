/*
 * Hands each user from currentUserLiveData to bindUser, which resets the form and shows that
 * user's text and image.
 */
package com.symerex.raye7fen.ui.feature.home.evaluation

import androidx.lifecycle.Observer
import com.symerex.raye7fen.evaluation.EvaluationUser

internal class CurrentUserObserver(private val fragment: EvaluationFragment) :
    Observer<EvaluationUser> {
    override fun onChanged(user: EvaluationUser?) {
        fragment.bindUser(user!!)
    }
}
