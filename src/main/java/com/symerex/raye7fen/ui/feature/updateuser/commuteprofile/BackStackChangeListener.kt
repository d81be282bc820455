/*
 * Keeps the host activity in step with whichever fragment fills R.id.content after each back stack
 * change, passing it to CommunteProfileActivity.updateDotsFor and skipping the call when the
 * container is empty.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import androidx.fragment.app.FragmentManager
import com.symerex.raye7fen.R

internal class BackStackChangeListener(private val activity: CommunteProfileActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content)
        if (fragment != null) CommunteProfileActivity.updateDotsFor(activity, fragment)
    }
}
