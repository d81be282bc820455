/*
 * On a true value, replaces homeContainer's content with a new VerifyEmailFragment; a false value
 * does nothing.
 */
package com.symerex.raye7fen.ui.feature.home

import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.replaceFragment
import com.symerex.raye7fen.ui.feature.home.community.VerifyEmailFragment

class RatingPromptObserver
constructor(private val activity: HomeActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t == true) {
            replaceFragment(activity.supportFragmentManager, VerifyEmailFragment(), R.id.homeContainer)
        }
    }
}
