/*
 * Runs the package-picking step. onAttach reads the preferences, which must happen before
 * initViewModel passes them to the factory. onActivityCreated then builds the view model, wires
 * Next and starts observing packages. Each packages emission builds a fresh PackageAdapter.
 * Picking a package enables Next and stores the choice, which NextButtonClickListener then reads.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.model.wallet.PaymentPackage
import com.symerex.raye7fen.ui.feature.base.ViewModelFactory

class PurchaseFragment: Fragment() , PackageAdapter.OnPackageSelectedListener{

    lateinit var viewModel: PurchaseViewModel
    lateinit var sharedPrefs: AppPreferences
    lateinit var selectedPackage: PaymentPackage

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_purchase, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
        setupNextButton()
        observePackages()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sharedPrefs = AppPreferences.getInstance(context)
    }

    private fun initViewModel() {
        // The view model is taken from the activity's store, so it outlives this fragment's view
        // and is shared within the activity. loadPackages runs each time onActivityCreated does.
        viewModel = ViewModelProviders.of(activity!!, ViewModelFactory(sharedPrefs)).get(PurchaseViewModel::class.java)
        viewModel.loadPackages()
    }

    private fun setupNextButton() {

        requireView().findViewById<Button>(R.id.next_btn).setOnClickListener(NextButtonClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observePackages() {
        // Using the view lifecycle stops delivery once the view is destroyed, so setupPackagesList
        // never calls requireView without a view.
        viewModel.packages.observe(viewLifecycleOwner, PackagesObserver<List<PaymentPackage>>(this))
    }

    fun setupPackagesList(packages: List<PaymentPackage>) {
        val adapter = PackageAdapter(packages, this)
        requireView().findViewById<RecyclerView>(R.id.packages_list).apply {
            layoutManager = LinearLayoutManager(this@PurchaseFragment.context, LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
        }
    }

    /**
     * This is the only place selectedPackage is set; reading it before the first selection throws
     * because the field is lateinit.
     */
    override fun onPackageSelected(paymentPackage: PaymentPackage) {
        requireView().findViewById<Button>(R.id.next_btn).isEnabled = true
        selectedPackage = paymentPackage
    }
}
