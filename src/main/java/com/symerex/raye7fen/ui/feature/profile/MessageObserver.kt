/*
 * Shows each emitted message as a long Toast; a null message throws at the !! assertion.
 */
package com.symerex.raye7fen.ui.feature.profile

import android.widget.Toast
import androidx.lifecycle.Observer

internal class MessageObserver(private val activity: ProfileActivity) : Observer<String> {

    override fun onChanged(message: String?) {
        Toast.makeText(activity, message!!, Toast.LENGTH_LONG).show()
    }

}
