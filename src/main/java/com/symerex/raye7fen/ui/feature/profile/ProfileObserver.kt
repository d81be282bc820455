/*
 * When a profile arrives, shows the scroll view that LoadingObserver hid and renders the profile
 * through the activity. A null profile throws at the !! assertion.
 */
package com.symerex.raye7fen.ui.feature.profile

import android.view.View
import android.widget.ScrollView
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.data.model2.UserProfile

internal class ProfileObserver(private val activity: ProfileActivity) : Observer<UserProfile> {

    override fun onChanged(profile: UserProfile?) {
        activity.findViewById<ScrollView>(R.id.profile_view).visibility = View.VISIBLE
        ProfileActivity.renderProfile(activity, profile!!)
    }

}
