/*
 * Reads a package from the arguments, lists its payment options and enables the request button
 * once an option is picked. The request button opens a confirmation dialog, and confirming calls
 * viewModel.redeem. The view model's LiveData then opens a done or failed dialog. Closing the done
 * dialog calls showSuccess.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.model.wallet.RedeemMethodType
import com.symerex.raye7fen.model.wallet.RedeemOption
import com.symerex.raye7fen.model.wallet.RedeemPackage
import com.symerex.raye7fen.ui.feature.base.ViewModelFactory

class RedeemFragment : Fragment(), RedeemListener,
        PaymentOptionsAdapter.PaymentOptionListener {
    /**
     * The adapter passes the chosen option's id here; the request button is enabled only in this
     * method.
     */
    override fun onOptionSelected(index: Int, method: RedeemMethodType) {
        this.selectedIndex = index
        this.selectedMethod = method
        requireView().findViewById<Button>(R.id.request_btn).isEnabled = true
    }

    companion object {

    }

    internal lateinit var selectedPackage: RedeemPackage
    lateinit var sharedPrefs: SharedPrefs
    private var selectedMethod: RedeemMethodType? = null
    /**
     * Holds the option id from onOptionSelected, and is 0 until a pick.
     */
    private var selectedIndex: Int = 0
    lateinit var viewModel: RedeemViewModel

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_redeem, container, false)
    }

    /**
     * loadArguments must run first, because it sets viewModel and selectedPackage, which
     * observeViewModel and the request listener read.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadArguments()
        setupRequestButton()
        observeViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is set in onAttach, so ViewModelFactory has it when onActivityCreated runs later.
        sharedPrefs = SharedPrefs.getInstance(context)
    }


    private fun observeViewModel() {
        // These observers are tied to the view lifecycle and are removed when the view is
        // destroyed.
        viewModel.redeemCodeLiveData.observe(viewLifecycleOwner, RedeemDoneObserver(this))
        viewModel.redeemFailureLiveData.observe(viewLifecycleOwner,
                                                RedeemFailedObserver (this))
    }

    override fun onRedeemConfirmed() {
        viewModel.showSuccess()
    }

    override fun onRedeemDismissed() {
        // This runs from the CONFIRMATION dialog's confirm button and sends the stored option id
        // and the package id.
        viewModel.redeem(selectedIndex, selectedPackage.id)
    }

    private fun loadArguments() {
        // The view model is scoped to the activity, so other fragments in that activity share it.
        viewModel = ViewModelProviders.of(activity!!,
                                          ViewModelFactory(sharedPrefs)).get(
                RedeemViewModel::class.java)
        // The key matches the one RedeemPackageObserver writes; missing arguments or a null
        // paymentMethods list throws.
        selectedPackage = arguments!!.getSerializable("redeem_package") as RedeemPackage
        requireView().findViewById<TextView>(R.id.cost_tv).text =
                selectedPackage.cost.toString()
        populateOptions(selectedPackage.paymentMethods!!)
    }

    private fun populateOptions(paymentMethods: List<RedeemOption>) {
        // Only options with a known method are listed
        val methods = ArrayList<RedeemOption>()
        for (method in paymentMethods) {
            if (method.method != null) {
                methods.add(method)
            }
        }

        val paymentOptionsAdapter = PaymentOptionsAdapter(methods, this)

        requireView().findViewById<RecyclerView>(R.id.options_list).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.options_list).adapter = paymentOptionsAdapter
    }

    private fun setupRequestButton() {
        requireView().findViewById<Button>(R.id.request_btn).setOnClickListener(
                RedeemButtonClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
