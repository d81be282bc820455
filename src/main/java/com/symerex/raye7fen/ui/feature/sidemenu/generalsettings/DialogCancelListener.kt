/*
 * Forwards a dialog cancel event to the period picker callback reached through the holder.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.content.DialogInterface

internal class DialogCancelListener(private val holder: MuteDurationClickListener) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        holder.dialog.callback.cancel()
    }
}
