package com.symerex.raye7fen.ui.feature.home.community

import android.view.View

/**
 * Opens the join page for users without a work email, or the verify page for the others.
 */
internal class JoinClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.showRolePrompt()
    }
}
