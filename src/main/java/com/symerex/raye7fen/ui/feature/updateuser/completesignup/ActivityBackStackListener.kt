package com.symerex.raye7fen.ui.feature.updateuser.completesignup

import androidx.fragment.app.FragmentManager
import com.symerex.raye7fen.R

/**
 * An OnBackStackChangedListener class which will detect the back navigation from fragment
 * to update progress
 */
internal class ActivityBackStackListener(private val activity: CompleteUserDataActivity) : FragmentManager.OnBackStackChangedListener {
    /**
     * Reads the container after the change, so progress matches the fragment now shown.
     */
    override fun onBackStackChanged() {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.lyt_container)
        CompleteUserDataActivity.handleBackStackChange(activity, fragment)
    }
}
