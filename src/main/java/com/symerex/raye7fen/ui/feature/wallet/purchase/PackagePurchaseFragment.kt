/*
 * Shows the payment options of one wallet package, runs the chosen purchase through a view model
 * shared with the host activity, and turns the payment screen's result into a dialog and a
 * reported transaction. Setup must run in order: onAttach loads sharedPrefs, onCreateView inflates
 * the layout, then onActivityCreated builds the view model, fills the options list, wires the next
 * button and registers three observers. Picking an option in the list stores the option id and
 * method and enables the next button. A card payment launches PayActivity with request code 105.
 * onActivityResult maps that activity's result codes 1 to 10 to a PurchaseDialog and a
 * PaymentTransaction passed to submitPayment.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obremex.acceptsdk.PayActivity
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.model.wallet.CreditCardData
import com.symerex.raye7fen.model.wallet.CreditCardPaymentData
import com.symerex.raye7fen.model.wallet.PaymentMethodType
import com.symerex.raye7fen.model.wallet.PaymentOption
import com.symerex.raye7fen.model.wallet.PaymentPackage
import com.symerex.raye7fen.model.wallet.PaymentStatus
import com.symerex.raye7fen.model.wallet.PaymentTransaction
import com.symerex.raye7fen.ui.feature.base.ViewModelFactory

class PackagePurchaseFragment : Fragment(), PurchaseDialogListener, PaymentOptionAdapter.OptionSelectionListener {

    /**
     * Stays 0 until onOptionSelected runs, and is sent to the view model unchanged by onConfirmed.
     */
    private var selectedOptionId = 0
    lateinit var viewModel: PurchaseViewModel
    lateinit var selectedPackage: PaymentPackage
    /**
     * Assigned only in onOptionSelected, so onConfirmed throws if it runs before any option was
     * picked.
     */
    lateinit var selectedMethod: PaymentMethodType
    /**
     * Read when building the PayActivity result but never assigned in this class, so it must be
     * set before a result with request code 105 arrives, or the lateinit access throws.
     */
    lateinit var creditCardPaymentData: CreditCardPaymentData
    lateinit var dialog: PurchaseDialog
    lateinit var sharedPrefs: SharedPrefs

    /**
     * Builds the view model and the options list from the "payment_package" argument, which must
     * be present and hold a PaymentPackage with non-null paymentMethods, or the casts and !!
     * throw.
     */
    private fun initPackage() {

        val factory = ViewModelFactory(sharedPrefs)

        // initialize the ViewModel instance
        viewModel = ViewModelProviders.of(activity!!, factory)[PurchaseViewModel::class.java]

        selectedPackage = arguments!!.getSerializable("payment_package") as PaymentPackage

        setupOptionsList(selectedPackage.paymentMethods!!)
    }

    private fun setupNextButton() {
        // The listener is given the fragment itself, so it can reach selectedMethod,
        // selectedOptionId and startPaymentActivity when the button is tapped.
        requireView().findViewById<Button>(R.id.next_btn).setOnClickListener(PaymentClickListener(this))

    }

    /**
     * Observers use the fragment as lifecycle owner, so they stop receiving updates once the
     * fragment is destroyed; viewModel must already be set by initPackage.
     */
    private fun observeViewModel() {

        viewModel.purchaseSuccess.observe(this, CsMessageObserver(this))
        viewModel.paymentResult.observe(this, PurchaseStateObserver(this))
        viewModel.transactionSuccess.observe(this, LoadingDialogObserver(this))

    }


    /**
     * Opens the card payment screen for one payment key, passing the user's name, email and phone
     * from sharedPrefs and the fixed string "NA" for every address field.
     */
    fun startPaymentActivity(paymentData: CreditCardPaymentData) {

        val intent = Intent(activity, PayActivity::class.java)
        intent.putExtra("payment_key", paymentData.paymentKey)
        intent.putExtra("three_d_secure_activity_title", "Verification")
        // The screen's own save-card option is turned off; saving is instead driven by
        // save_card_default below when no card exists yet.
        intent.putExtra("show_save_card", false)
        intent.putExtra("show_alerts", true)
        intent.putExtra("first_name", sharedPrefs.user.firstName)
        intent.putExtra("last_name", sharedPrefs.user.lastName)
        intent.putExtra("email", sharedPrefs.user.email)
        intent.putExtra("phone_number", sharedPrefs.user.phoneNumber)
        intent.putExtra("building", "NA")
        intent.putExtra("floor", "NA")
        intent.putExtra("apartment", "NA")
        intent.putExtra("city", "NA")
        intent.putExtra("state", "NA")
        intent.putExtra("country", "NA")
        intent.putExtra("postal_code", "NA")
        // Only the first saved card is offered: with cards [A, B], A's masked number and token are
        // sent and B is ignored. With a null or empty list no token goes out and the new card is
        // saved by default.
        if (paymentData.cards != null && paymentData.cards!!.isNotEmpty()) {

            intent.putExtra("masked_pan_number", paymentData.cards!![0].maskedPan)
            intent.putExtra("token", paymentData.cards!![0].token)

        } else {
            intent.putExtra("save_card_default", true)
        }

        // 105 is the request code onActivityResult checks, so the two must change together.
        startActivityForResult(intent, 105)
    }

    /**
     * Runs after onAttach and onCreateView, so sharedPrefs is loaded and requireView() works
     * inside initPackage and setupNextButton.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initPackage()
        setupNextButton()
        observeViewModel()
    }

    /**
     * Results with another request code, or with no data Intent, are dropped without feedback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 105 && data != null) {
            val extras = data.extras

            // Falls back to 0 when there is no saved card, so every transaction from a first-time
            // card payment carries card id 0.
            var paymentCardId = 0

            if (creditCardPaymentData.cards != null && creditCardPaymentData.cards!!.isNotEmpty()) {
                paymentCardId = creditCardPaymentData.cards!![0].cardId
            }

            // A result whose extras bundle is null, or whose code is outside 1 to 10, sets no
            // dialog and submits nothing.
            if (extras != null) {
                // result codes returned by PayActivity
                when (resultCode) {
                    // Codes 1 to 5, 9 and 10 are failures and report PaymentStatus.FAIL; codes 6
                    // to 8 are successes. Each branch replaces the dialog field and then calls
                    // submitPayment with the transaction id from creditCardPaymentData. The dialog
                    // is only built here, not shown.
                    1 -> {
                        dialog = PurchaseDialog(
                            activity!!,
                            PurchaseDialog.DialogType.PURCHASE_FAILED,
                            this,
                            resources.getString(R.string.you_cancelled_the_transaction)
                        )
                        val transaction = PaymentTransaction(
                            paymentCardId,
                            PaymentStatus.FAIL,
                            "USER_CANCELED",
                            null
                        )
                        viewModel.submitPayment(transaction, creditCardPaymentData.paymentTransactionId)
                    }
                    2 -> {
                        dialog = PurchaseDialog(
                            activity!!,
                            PurchaseDialog.DialogType.PURCHASE_FAILED,
                            this,
                            resources.getString(R.string.something_went_wrong_kindly_try_again_later)
                        )
                        val transaction = PaymentTransaction(
                            paymentCardId,
                            PaymentStatus.FAIL,
                            "MISSING_ARGUMENT",
                            null
                        )
                        viewModel.submitPayment(transaction, creditCardPaymentData.paymentTransactionId)
                    }
                    3 -> {
                        dialog = PurchaseDialog(
                            activity!!,
                            PurchaseDialog.DialogType.PURCHASE_FAILED,
                            this,
                            resources.getString(R.string.something_went_wrong_kindly_try_again_later)
                        )
                        // Code 3 passes the gateway's error reason as the transaction's last
                        // argument, while codes 1 and 2 pass null.
                        val transaction = PaymentTransaction(
                            paymentCardId,
                            PaymentStatus.FAIL,
                            "TRANSACTION_ERROR",
                            extras.getString("transaction_error_reason")
                        )
                        viewModel.submitPayment(transaction, creditCardPaymentData.paymentTransactionId)
                    }
                    4 -> {
                        dialog = PurchaseDialog(
                            activity!!,
                            PurchaseDialog.DialogType.PURCHASE_FAILED,
                            this,
                            resources.getString(R.string.sorry_your_transaction_was_rejected_kindly_check_with_your_bank)
                        )
                        val transaction = PaymentTransaction(
                            paymentCardId,
                            PaymentStatus.FAIL,
                            "TRANSACTION_REJECTED",
                            extras.getString("data.message")
                        )
                        viewModel.submitPayment(transaction, creditCardPaymentData.paymentTransactionId)
                    }
                    5 -> {
                        dialog = PurchaseDialog(
                            activity!!,
                            PurchaseDialog.DialogType.PURCHASE_FAILED,
                            this,
                            resources.getString(R.string.sorry_your_transaction_was_rejected_kindly_check_with_your_bank)
                        )
                        // The parsing-issue codes 5, 7 and 10 forward the raw pay response string,
                        // so the backend still gets the unparsed reply.
                        val transaction = PaymentTransaction(
                            paymentCardId,
                            PaymentStatus.FAIL,
                            "TRANSACTION_REJECTED_PARSING_ISSUE",
                            extras.getString("raw_pay_response")
                        )
                        viewModel.submitPayment(transaction, creditCardPaymentData.paymentTransactionId)
                    }
                    6 -> {
                        dialog = PurchaseDialog(
                            activity!!,
                            PurchaseDialog.DialogType.PURCHASE_DONE,
                            this,
                            resources.getString(R.string.congratulations_your_points_are_updated_successfully)
                        )
                        val transaction = PaymentTransaction(
                            paymentCardId,
                            PaymentStatus.SUCCESS,
                            "TRANSACTION_SUCCESSFUL",
                            extras.getString("data.message")
                        )
                        viewModel.submitPayment(transaction, creditCardPaymentData.paymentTransactionId)

                    }

                    7 -> {
                        dialog = PurchaseDialog(
                            activity!!,
                            PurchaseDialog.DialogType.PURCHASE_DONE,
                            this,
                            resources.getString(R.string.congratulations_your_points_are_updated_successfully)
                        )
                        val transaction = PaymentTransaction(
                            paymentCardId,
                            PaymentStatus.SUCCESS,
                            "TRANSACTION_SUCCESSFUL_PARSING_ISSUE",
                            extras.getString("raw_pay_response")
                        )
                        viewModel.submitPayment(transaction, creditCardPaymentData.paymentTransactionId)
                    }
                    // Code 8 means the payment worked and a new card was saved. The card is added
                    // first, then the payment is reported. The token extra is required: if it is
                    // missing, the !! throws before either call runs.
                    8 -> {
                        dialog = PurchaseDialog(
                            activity!!,
                            PurchaseDialog.DialogType.PURCHASE_DONE,
                            this,
                            resources.getString(R.string.congratulations_your_points_are_updated_successfully)
                        )
                        viewModel.addCreditCard(
                            CreditCardData(
                                extras.getString("token")!!,
                                extras.getString("masked_pan"),
                                extras.getString("card_subtype")
                            )
                        )
                        // paymentCardId here still comes from the cards known before payment,
                        // usually 0, because the new card was only just handed to addCreditCard.
                        val transaction = PaymentTransaction(
                            paymentCardId,
                            PaymentStatus.SUCCESS,
                            "TRANSACTION_SUCCESSFUL_CARD_SAVED",
                            extras.getString("token")
                        )
                        viewModel.submitPayment(transaction, creditCardPaymentData.paymentTransactionId)
                    }
                    9 -> {
                        dialog = PurchaseDialog(
                            activity!!,
                            PurchaseDialog.DialogType.PURCHASE_FAILED,
                            this,
                            resources.getString(R.string.you_cancelled_the_transaction)
                        )
                        val transaction = PaymentTransaction(
                            paymentCardId,
                            PaymentStatus.FAIL,
                            "USER_CANCELED_3D_SECURE_VERIFICATION",
                            extras.getString("pending")
                        )
                        viewModel.submitPayment(transaction, creditCardPaymentData.paymentTransactionId)
                    }
                    10 -> {
                        dialog = PurchaseDialog(
                            activity!!,
                            PurchaseDialog.DialogType.PURCHASE_FAILED,
                            this,
                            resources.getString(R.string.you_cancelled_the_transaction)
                        )
                        val transaction = PaymentTransaction(
                            paymentCardId,
                            PaymentStatus.FAIL,
                            "USER_CANCELED_3D_SECURE_VERIFICATION_PARSING_ISSUE",
                            extras.getString("raw_pay_response")
                        )
                        viewModel.submitPayment(transaction, creditCardPaymentData.paymentTransactionId)
                    }
                }
            }

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Loaded here because ViewModelFactory in initPackage and the user fields in
        // startPaymentActivity both need sharedPrefs.
        this.sharedPrefs = SharedPrefs.getInstance(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.package_purchase_fragment, container, false)
    }

    /**
     * Dismissing the purchase dialog does not end the flow; it asks the view model to show the
     * confirmation step again.
     */
    override fun onCancelled() {
        viewModel.showConfirmation()
    }

    /**
     * Cash collection and bank deposit both go through transferPoints, card payment through
     * purchasePoints. Note the reversed argument order: transferPoints takes (option, package) but
     * purchasePoints takes (package, option). For option 4 and package 9 that gives
     * transferPoints(4, 9) and purchasePoints(9, 4).
     */
    override fun onConfirmed() {
        when (selectedMethod) {
            PaymentMethodType.CASH_COLLECTION -> viewModel.transferPoints(selectedOptionId, selectedPackage.id)
            PaymentMethodType.CREDIT_CARD -> viewModel.purchasePoints(selectedPackage.id, selectedOptionId)
            PaymentMethodType.BANK_DEPOSIT -> viewModel.transferPoints(selectedOptionId, selectedPackage.id)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Invoked by PaymentOptionAdapter when a row is picked; this is the only place in this class
     * that enables the next button.
     */
    override fun onOptionSelected(optionId: Int, method: PaymentMethodType) {
        this.selectedOptionId = optionId
        this.selectedMethod = method
        requireView().findViewById<Button>(R.id.next_btn).isEnabled = true
    }

    private fun setupOptionsList(list: List<PaymentOption>) {

        // Options with a null method are left out, since onConfirmed needs a method to route on.
        // For example, with three options of which one has a null method, the list shows two rows.
        val adapter = PaymentOptionAdapter(list.filter { it.method != null }, this)
        requireView().findViewById<RecyclerView>(R.id.options_list).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.options_list).adapter = adapter
    }

    companion object
}
