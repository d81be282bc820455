/*
 * Whenever the fragment back stack changes, finds the fragment now in the content container and
 * has the update activity refresh its step dots for it; an empty container is skipped.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import androidx.fragment.app.FragmentManager
import com.symerex.raye7fen.R

internal class CommuteProfileBackStackListener(private val activity: CommuteProfileUpdateActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val currentFragment = activity.supportFragmentManager.findFragmentById(R.id.content)
        if (currentFragment != null) CommuteProfileUpdateActivity.updateDotsFor(activity, currentFragment)
    }
}
