/*
 * Makes a click behave like the system back action of the update activity.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.view.View

internal class CommuteProfileUpdateBackClickListener(private val activity: CommuteProfileUpdateActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
