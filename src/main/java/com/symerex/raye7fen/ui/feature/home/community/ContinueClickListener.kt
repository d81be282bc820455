package com.symerex.raye7fen.ui.feature.home.community

import android.view.View

internal class ContinueClickListener (private val fragment: VerifyEmailFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // Sends the stored pending subscription id through loadPickups.
        fragment.viewModel.loadPickups(fragment.sharedPrefs.user.pendingSubscription.id)
    }
}
