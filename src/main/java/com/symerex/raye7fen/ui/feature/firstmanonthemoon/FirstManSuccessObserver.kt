/*
 * Calls onFinished only for true; a false or null posted on the signal does nothing.
 */
package com.symerex.raye7fen.ui.feature.firstmanonthemoon

import androidx.lifecycle.Observer

internal class FirstManSuccessObserver(private val callback: FirstManCallback) : Observer<Boolean> {
    override fun onChanged(success: Boolean?) {
        if (success == true) callback.onFinished()
    }
}
