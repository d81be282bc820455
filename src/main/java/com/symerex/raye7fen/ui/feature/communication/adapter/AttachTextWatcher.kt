/*
 * Text watcher for the message input field in ChatFragment that swaps the location button for the
 * attach icon.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.symerex.raye7fen.R

class AttachTextWatcher(private val fragment: ChatFragment) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Any edit, including a deletion that empties the field, shows the attach icon and hides the
     * location button. This is the same effect as ShowAttachClickListener.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.requireView().findViewById<ImageView>(R.id.attach_iv).visibility = View.VISIBLE
        fragment.requireView().findViewById<FloatingActionButton>(R.id.btn_lcation).hide()
    }

}
