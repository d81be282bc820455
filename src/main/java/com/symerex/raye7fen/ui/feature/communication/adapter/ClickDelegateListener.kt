/*
 * Click listener that forwards every click, whichever view it came from, to the fragment's
 * onPickLocation.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import android.view.View

internal class ClickDelegateListener(private val fragment: ChatFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.onPickLocation()
    }
}
