/*
 * Opens a BottomLoginDialog bound to the tab activity's view model, which must be non-null.
 */
package com.symerex.raye7fen.ui.feature.login

import android.view.View

class TabLoginDialogClickListener(private val activity: LoginWithTabActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        BottomLoginDialog(activity, LoginWithTabActivity.getViewModel(activity)!!).show()
    }
}
