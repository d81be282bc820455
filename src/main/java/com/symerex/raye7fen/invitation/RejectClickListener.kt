/*
 * Handles the reject button by passing seatCount and requestId to onReject, then dismissing the
 * dialog.
 */
package com.symerex.raye7fen.invitation

import android.view.View

internal class RejectClickListener(private val dialog: InvitationDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.listener.onReject(dialog.seatCount!!, dialog.requestId!!)
        dialog.dismiss()
    }
}
