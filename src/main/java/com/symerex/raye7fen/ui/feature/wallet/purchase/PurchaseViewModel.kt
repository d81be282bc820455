/*
 * Drives the points-purchase flow through one-shot events that the activity and its screens
 * observe. Each network method sets loading to true, builds its request and enqueues it with a
 * callback that receives this view model. The callback clears loading and publishes the outcome
 * into packages, paymentEnabled, paymentResult, transactionSuccess or purchaseSuccess, or else
 * into error or errorMessage. selectPackage and showConfirmation only post local events and make
 * no request.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import androidx.lifecycle.ViewModel
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.common.SingleLiveEvent
import com.symerex.raye7fen.model.wallet.CreditCardData
import com.symerex.raye7fen.model.wallet.CreditCardPaymentData
import com.symerex.raye7fen.model.wallet.PaymentPackage
import com.symerex.raye7fen.model.wallet.PaymentTransaction
import com.symerex.raye7fen.model.wallet.PaymentTransactionUpdateRequest
import com.symerex.raye7fen.model.wallet.Purchase
import com.symerex.raye7fen.model.wallet.PurchaseRequest
import com.symerex.raye7fen.model.wallet.SaveCreditCardDataRequest
import com.symerex.raye7fen.network.ApiService

class PurchaseViewModel(private val sharedPrefs: SharedPrefs, private val api: ApiService) : ViewModel() {

    /**
     * All five requests share this one loading event; each callback sets it back to false when its
     * own response arrives.
     */
    val loading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val error: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val screenLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val confirmationVisible: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val selectedPackage: SingleLiveEvent<PaymentPackage> = SingleLiveEvent()
    val purchaseSuccess: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val paymentEnabled: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val transactionSuccess: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val packages: SingleLiveEvent<List<PaymentPackage>> = SingleLiveEvent()
    val paymentResult: SingleLiveEvent<CreditCardPaymentData> = SingleLiveEvent()

    init {
        // Set once at construction. No method in this class changes screenLoading afterwards.
        screenLoading.value = true
    }

    fun selectPackage(paymentPackage: PaymentPackage) {
        selectedPackage.value = paymentPackage
    }

    fun showConfirmation() {
        confirmationVisible.value = true
    }

    /**
     * Sends the same PurchaseRequest shape as transferPoints, but to purchasePointsUsingCard, and
     * the result reaches paymentResult rather than purchaseSuccess.
     */
    fun purchasePoints(packageId: Int, paymentMethodId: Int) {
        loading.value = true
        api.purchasePointsUsingCard(PurchaseRequest(Purchase(
            packageId = packageId, paymentMethodId = paymentMethodId)))
            .enqueue(PurchasePointsCallback(this))
    }

    /**
     * The parameter order is (paymentMethodId, packageId), the reverse of purchasePoints. Named
     * arguments map them correctly into Purchase, but callers must pass them in this order.
     */
    fun transferPoints(paymentMethodId: Int, packageId: Int) {
        loading.value = true
        api.purchasePackage(PurchaseRequest(Purchase(
            packageId = packageId, paymentMethodId = paymentMethodId)))
            .enqueue(TransferPointsCallback(this))
    }

    fun loadPackages() {
        loading.value = true
        api.getPointsPackages()
            .enqueue(PackageListCallback(this))
    }

    fun addCreditCard(creditCardData: CreditCardData) {
        loading.value = true
        api.addPaymentCard(SaveCreditCardDataRequest(creditCardData))
            .enqueue(AddCreditCardCallback(this))
    }

    /**
     * transactionId picks the transaction to update, and paymentTransaction becomes the request
     * body. SubmitPaymentCallback then sets transactionSuccess to true or false.
     */
    fun submitPayment(paymentTransaction: PaymentTransaction, transactionId: Int) {
        loading.value = true
        api.updatePaymentTransaction(transactionId, PaymentTransactionUpdateRequest(paymentTransaction))
            .enqueue(SubmitPaymentCallback(this))
    }
}
