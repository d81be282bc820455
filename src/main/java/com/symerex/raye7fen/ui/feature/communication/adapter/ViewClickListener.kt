/*
 * Passes the clicked view to the fragment's onMenuClick; a null view throws at the !! check.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import android.view.View

internal class ViewClickListener(private val fragment: ChatFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.onMenuClick(v!!)
    }
}
