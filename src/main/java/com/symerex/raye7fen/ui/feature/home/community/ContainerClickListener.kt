/*
 * Turns a click on a HomeFragment view into the shared view model's hideRefreshing call.
 */
package com.symerex.raye7fen.ui.feature.home.community

import android.view.View

internal class ContainerClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.hideRefreshing()
    }
}
