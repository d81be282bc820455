/*
 * When the dialog this listener is attached to is cancelled, it reaches the fragment through the
 * HomeStatusObserver and calls its reload.
 */
package com.symerex.raye7fen.ui.feature.home

import android.content.DialogInterface

internal class DialogCancelListener(private val host: HomeStatusObserver) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface) {
        host.fragment.reload()
    }
}
