/*
 * Routes clicks on the attached view to the activity's back handling.
 */
package com.symerex.raye7fen.ui.feature.profile

internal class BackClickListener(private val activity: ProfileActivity) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        activity.onBackPressed()
    }

}
