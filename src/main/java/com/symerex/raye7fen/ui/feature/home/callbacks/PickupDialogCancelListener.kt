/*
 * Tells the view model that the pickup dialog was canceled, reaching it through the owning
 * PickupObserver's fragment.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import android.content.DialogInterface

class PickupDialogCancelListener(private val owner:PickupObserver) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        owner.fragment.viewModel.onPickupDialogCanceled()
    }

}
