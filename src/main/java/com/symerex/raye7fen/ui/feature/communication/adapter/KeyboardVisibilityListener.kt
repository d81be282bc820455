/*
 * Sends keyboard open and close events to the fragment's view model, passing the inverse of isOpen
 * to setKeyboardHidden.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

internal class KeyboardVisibilityListener(private val fragment: ChatFragment) :
    KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(isOpen: Boolean) {
        if (isOpen) {
            fragment.viewModel.setKeyboardHidden(false)
        } else {
            fragment.viewModel.setKeyboardHidden(true)
        }
    }

}
