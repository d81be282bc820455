/*
 * On a true value, replaces homeContainer's content with a new JoinEmailFragment; a false value
 * does nothing.
 */
package com.symerex.raye7fen.ui.feature.home

import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.replaceFragment
import com.symerex.raye7fen.ui.feature.home.community.JoinEmailFragment

class EvaluationPromptObserver
constructor(private val activity: HomeActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t == true) {
            replaceFragment(activity.supportFragmentManager, JoinEmailFragment(), R.id.homeContainer)
        }
    }
}
