/*
 * Sends any click on the choose-image view to the fragment's permission-checked picker flow.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.view.View

internal class CommuteProfileImageClickListener(private val fragment: CommuteProfileEditFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requestImagePermissions()
    }
}
