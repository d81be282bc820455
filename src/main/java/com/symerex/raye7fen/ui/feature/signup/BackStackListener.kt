/*
 * Whenever the fragment back stack changes, looks up the fragment now in the signup container and
 * passes it to the activity, which moves the progress car to that step.
 */
package com.symerex.raye7fen.ui.feature.signup

import androidx.fragment.app.FragmentManager
import com.symerex.raye7fen.R

internal class BackStackListener(private val activity: SignupActivity) : FragmentManager.OnBackStackChangedListener{

    override fun onBackStackChanged() {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        activity.dispatchFragmentChange(fragment)
    }
}
