/*
 * Passes a click from JoinEmailFragment's back button to its host activity's onBackPressed
 * handler.
 */
package com.symerex.raye7fen.ui.feature.home.community

import android.view.View

internal class JoinBackClickListener(private val fragment: JoinEmailFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.activity!!.onBackPressed()
    }
}
