/*
 * Routes a tap on the referral screen's back view to the activity's own back handling.
 */
package com.symerex.raye7fen.ui.feature.referfriends

import android.view.View

class BackClickListener(private val activity: ReferFriendsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
