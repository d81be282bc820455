/*
 * Turns a click on the verify screen's remove button into the shared view model's hideRefreshing
 * call.
 */
package com.symerex.raye7fen.ui.feature.home.community

import android.view.View

internal class VerifyRemoveClickListener(private val fragment: VerifyEmailFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.hideRefreshing()
    }
}
