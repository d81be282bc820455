/*
 * Makes a click behave like the system back action of the hosting profile activity.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.view.View

internal class CommuteProfileBackClickListener(private val activity: CommunteProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
