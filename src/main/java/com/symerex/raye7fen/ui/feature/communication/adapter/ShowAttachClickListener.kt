/*
 * Shows the attach icon and hides the location button, the same effect as typing in
 * AttachTextWatcher. HideAttachClickListener reverses it.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import android.view.View
import android.widget.ImageView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.symerex.raye7fen.R

internal class ShowAttachClickListener(private val fragment: ChatFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireView().findViewById<ImageView>(R.id.attach_iv).visibility = View.VISIBLE
        fragment.requireView().findViewById<FloatingActionButton>(R.id.btn_lcation).hide()
    }
}
