/*
 * Text watcher on the promo code field that hides the dialog's error line on every edit, which
 * lets the confirm button submit again.
 */
package com.symerex.raye7fen.ui.feature.wallet

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.symerex.raye7fen.R

class PromoCodeTextWatcher(private val dialogFragment: PromoCodeDialogFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
        Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        dialogFragment.requireView().findViewById<TextView>(R.id.error_tv).visibility = View.GONE
    }

    /**
     * Only the during-change hook is needed; the other two callbacks do nothing.
     */
    override fun afterTextChanged(s: Editable?) = Unit
}
