package com.symerex.raye7fen.ui.feature.firstmanonthemoon

import android.view.View

/**
 * Signs in again to read the community's current numbers.
 */
internal class RefreshClickListener(private val activity: FirstManOnTheMoonActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.startSignIn()
    }
}
