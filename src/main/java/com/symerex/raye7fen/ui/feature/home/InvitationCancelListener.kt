/*
 * When a pickup dialog is cancelled, passes the invitation it showed to the owning observer's
 * fragment as the selected pickup.
 */
package com.symerex.raye7fen.ui.feature.home

import android.content.DialogInterface
import com.symerex.raye7fen.model.pickup.PickupDetails

internal class InvitationCancelListener(
    private val owner: InvitationObserver,
    private val invitation: PickupDetails
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        owner.fragment.onPickupSelected(invitation)
    }
}
