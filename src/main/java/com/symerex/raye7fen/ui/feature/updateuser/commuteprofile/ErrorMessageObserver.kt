/*
 * Shows a long toast for each string resource id sent on messageEvent, and a null value throws.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.widget.Toast
import androidx.lifecycle.Observer

internal class ErrorMessageObserver(private val fragment: CommutePlacesFragment) : Observer<Int> {
    override fun onChanged(publishSubject: Int?) {
        Toast.makeText(fragment.context, fragment.resources.getString(publishSubject!!), Toast.LENGTH_LONG).show()
    }
}
