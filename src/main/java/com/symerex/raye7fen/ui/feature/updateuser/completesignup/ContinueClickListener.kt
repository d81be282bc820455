/*
 * Hands the fragment's profile to its host listener when Continue is tapped; the profile must
 * already be set.
 */
package com.symerex.raye7fen.ui.feature.updateuser.completesignup

import android.view.View

/**
 * Handle continue button click
 */
internal class ContinueClickListener(private val fragment: CompleteUserFormFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.listener?.onUserSelected(fragment.profile!!)
    }
}
