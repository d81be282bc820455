/*
 * Forwards any click to the edit fragment's permission request, which leads to the image picker.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.view.View

internal class CommuteProfileAvatarClickListener(private val fragment: CommuteProfileEditFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requestImagePermissions()
    }
}
