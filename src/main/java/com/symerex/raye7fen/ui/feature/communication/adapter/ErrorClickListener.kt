/*
 * Forwards a tap on the popup's error row to the fragment's identifyUser.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import android.view.View

internal class ErrorClickListener(private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.identifyUser()
    }
}
