/*
 * Shows each emitted message as a long toast on the activity; a null message throws.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.widget.Toast
import androidx.lifecycle.Observer

internal class CommuteProfileToastObserver(private val activity: CommunteProfileActivity) : Observer<String> {
    override fun onChanged(err: String?) {
        Toast.makeText(activity, err!!, Toast.LENGTH_LONG).show()
    }
}
