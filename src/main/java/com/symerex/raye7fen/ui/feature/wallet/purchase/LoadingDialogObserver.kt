/*
 * Shows the fragment's dialog on every post, whatever the posted flag says.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import androidx.lifecycle.Observer

class LoadingDialogObserver (private val fragment: PackagePurchaseFragment) : Observer<Boolean> {

    override fun onChanged(isLoading: Boolean?) {
        fragment.dialog.show()
    }
}
