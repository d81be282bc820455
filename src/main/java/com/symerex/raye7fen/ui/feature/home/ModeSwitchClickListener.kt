/*
 * On click, opens a confirmation dialog built from the home activity.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

class ModeSwitchClickListener(private val activity: HomeActivity): View.OnClickListener {
    override fun onClick(view: View) {
        ConfirmationDialog(activity, activity).show()
    }
}
