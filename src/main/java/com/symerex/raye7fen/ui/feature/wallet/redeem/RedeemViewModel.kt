/*
 * Holds the redemption screen's state as single-delivery events and issues two network calls. Each
 * call raises progressLiveData, and its Retrofit callback clears the flag and posts the result,
 * error or message. selectPackage and showSuccess set the other events directly, and
 * loadingLiveData is set at construction.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem

import androidx.lifecycle.ViewModel
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.SingleLiveEvent
import com.symerex.raye7fen.model.wallet.Purchase
import com.symerex.raye7fen.model.wallet.PurchaseRequest
import com.symerex.raye7fen.model.wallet.RedeemPackage
import com.symerex.raye7fen.network.ApiService

class RedeemViewModel (private val sharedPrefs: AppPreferences, private val api: ApiService): ViewModel() {

    val progressLiveData        = SingleLiveEvent<Boolean>()
    val errorLiveData           = SingleLiveEvent<Throwable>()
    val messageLiveData         = SingleLiveEvent<String>()
    val loadingLiveData         = SingleLiveEvent<Boolean>()
    val successLiveData         = SingleLiveEvent<Boolean>()
    val selectedPackageLiveData = SingleLiveEvent<RedeemPackage>()
    val redeemCodeLiveData      = SingleLiveEvent<String>()
    val redeemFailureLiveData   = SingleLiveEvent<String>()
    val packagesLiveData        = SingleLiveEvent<List<RedeemPackage>>()

    fun selectPackage(paymentPackage: RedeemPackage){
        selectedPackageLiveData.value = paymentPackage
    }

    fun redeem(paymentMethodId: Int, packageId: Int){
        progressLiveData.value = true
        // Purchase takes the package id first and the method id second, the reverse of this
        // method's parameters.
        val request = PurchaseRequest(Purchase(packageId , paymentMethodId))
        api.redeemPoints(request).enqueue(RedeemCallback(this))
    }

    fun loadPackages(){
        progressLiveData.value = true
        api.getRedemptionPackages().enqueue(PackagesCallback(this))
    }

    fun showSuccess(){
        successLiveData.value = true
    }

    /**
     * The value is set at construction, before any observer is attached.
     */
    init {
        loadingLiveData.value = true
    }
}
