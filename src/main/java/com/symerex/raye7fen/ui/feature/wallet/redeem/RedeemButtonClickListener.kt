/*
 * Opens a CONFIRMATION dialog with the selected package's points and cost, using the fragment as
 * listener; activity!! throws when the fragment is detached.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem

import android.view.View

internal class RedeemButtonClickListener(private val fragment: RedeemFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        RedeemDialog(fragment.activity!!, RedeemDialog.DialogType.CONFIRMATION,
                     fragment,
                     points = fragment.selectedPackage.points, rate = fragment.selectedPackage.cost)
                .show()
    }
}
