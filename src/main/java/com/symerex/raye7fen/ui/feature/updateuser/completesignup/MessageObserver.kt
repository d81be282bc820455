/*
 * Shows each string resource id from the view model's message event as a long Toast; the id must
 * be non-null.
 */
package com.symerex.raye7fen.ui.feature.updateuser.completesignup

import android.widget.Toast
import androidx.lifecycle.Observer

/**
 * Handle LiveEvent message for form validation
 */
internal class MessageObserver(private val fragment: CompleteUserFormFragment): Observer<Int> {

    override fun onChanged(message: Int?) {
        Toast.makeText(fragment.context, fragment.resources.getString(message!!), Toast.LENGTH_LONG).show()
    }
}
