/*
 * Clicking yes reveals the hidden feedback group by emitting true on groupVisible.
 */
package com.symerex.raye7fen.ui.feature.home.dialog

import android.view.View

class YesClickListener(private val sheet: FeedbackSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.viewModel.groupVisible.value = true
    }
}
