/*
 * Undoes ShowAttachClickListener and AttachTextWatcher: it hides the attach icon with GONE, so the
 * icon takes no layout space, and shows the location button again.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import android.view.View
import android.widget.ImageView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.symerex.raye7fen.R

internal class HideAttachClickListener(private val fragment: ChatFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireView().findViewById<ImageView>(R.id.attach_iv).visibility = View.GONE
        fragment.requireView().findViewById<FloatingActionButton>(R.id.btn_lcation).show()
    }
}
