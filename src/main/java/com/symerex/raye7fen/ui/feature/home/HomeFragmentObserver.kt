/*
 * Reacts to a Boolean signal: on true it puts a new CommunityFragment into HomeActivity's
 * frameLayout, and on false it does nothing.
 */
package com.symerex.raye7fen.ui.feature.home

import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.replaceFrg
import com.symerex.raye7fen.ui.feature.home.community.CommunityFragment

class HomeFragmentObserver(private val activity: HomeActivity): Observer<Boolean> {

    override fun onChanged(value: Boolean?) {
        if (value!!) {
            activity.supportFragmentManager.replaceFrg(CommunityFragment(), R.id.frameLayout)
        }
    }
}
