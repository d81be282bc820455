/*
 * Clickable span that clears the TextView's selection by moving it to offset 0, redraws the view,
 * and then passes the click to the listener paired with the link text.
 */
package com.symerex.raye7fen.common

import android.text.Selection
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class LinkClickSpan(private val linkPair: Pair<String, View.OnClickListener>) : ClickableSpan() {
    override fun onClick(view: View) {
        val tv = view as TextView
        val s = tv.text
        Selection.setSelection(s as Spannable, 0)
        view.invalidate()
        linkPair.second.onClick(view)
    }
}
