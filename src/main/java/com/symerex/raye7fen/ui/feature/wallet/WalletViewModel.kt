/*
 * Wallet screen model that validates and submits promo codes and refreshes the balance, reporting
 * each step through one-shot events. applyPromoCode posts a validation error for a blank code;
 * otherwise it sets loading and enqueues createPickup with a PromoCodeCallback. refreshBalance
 * sets submitting and enqueues getUserWallet with a WalletInfoCallback. Both callbacks receive
 * this view model.
 */
package com.symerex.raye7fen.ui.feature.wallet

import androidx.lifecycle.ViewModel
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.common.SingleLiveEvent
import com.symerex.raye7fen.model.wallet.PromoCodeRequest
import com.symerex.raye7fen.model.wallet.UserWallet
import com.symerex.raye7fen.network.ApiService

class WalletViewModel(private val sharedPrefs: SharedPrefs,private val api: ApiService): ViewModel() {

    val loading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val error: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val successMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val toastMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val errorResId: SingleLiveEvent<Int> = SingleLiveEvent()
    val success: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val submitting: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val promoResult: SingleLiveEvent<UserWallet> = SingleLiveEvent()

    fun applyPromoCode(promoCodeRequest: PromoCodeRequest) {
        // A code of only spaces, such as "   ", trims to empty, so it gets the validation string
        // and no request is sent.
        if (promoCodeRequest.promoCode.code.trim().isEmpty()) {
            errorResId.value = R.string.create_order_validate_promo_code
            return
        }
        loading.value = true
        api.createPickup(promoCodeRequest)
            .enqueue(PromoCodeCallback(this))
    }

    fun refreshBalance() {
        submitting.value = true
        api.getUserWallet()
            .enqueue(WalletInfoCallback(this))
    }
}
