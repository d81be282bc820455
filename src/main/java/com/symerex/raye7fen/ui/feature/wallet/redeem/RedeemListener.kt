/*
 * Callbacks for the outcome of a redeem confirmation: confirmed or dismissed.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem

interface RedeemListener {

    fun onRedeemConfirmed()

    fun onRedeemDismissed()
}
