/*
 * Lists the redeemable packages and hands the user's pick to RedeemViewModel. onAttach gets
 * SharedPrefs first, because onActivityCreated builds the activity-scoped view model through a
 * factory that needs it, then loads the packages and observes them. Each list that is emitted
 * builds a new adapter that reports taps back through onPackageSelected. That method enables the
 * next button and stores the choice, which the button passes to selectPackage.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.model.wallet.RedeemPackage
import com.symerex.raye7fen.ui.feature.base.ViewModelFactory

class RedeemPackagesFragment : Fragment(), PaymentPackageAdapter.OnPackageSelectedListener {
    lateinit var viewModel: RedeemViewModel
    lateinit var sharedPrefs: SharedPrefs
    lateinit var selectedPackage: RedeemPackage

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.redeem_fragment, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sharedPrefs = SharedPrefs.getInstance(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
        setupNextButton()
        observeViewModel()
    }

    override fun onPackageSelected(paymentPackage: RedeemPackage) {
        requireView().findViewById<Button>(R.id.next_btn).isEnabled = true
        selectedPackage = paymentPackage
    }

    private fun initViewModel() {
        // Scoped to the activity, so every fragment of that activity that asks for RedeemViewModel
        // gets this same instance.
        viewModel = ViewModelProviders.of(activity!!, ViewModelFactory(sharedPrefs)).get(RedeemViewModel::class.java)
        viewModel.loadPackages()
    }

    private fun setupNextButton() {
        // selectedPackage is read when the button is tapped, not when the listener is set. It must
        // already have been set by onPackageSelected, because an unset lateinit throws.
        requireView().findViewById<Button>(R.id.next_btn).setOnClickListener { viewModel.selectPackage(selectedPackage) }
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed. A null list
        // throws at the !!.
        viewModel.packagesLiveData.observe(viewLifecycleOwner, Observer { populatePackages(it!!) })
    }

    private fun populatePackages(packages: List<RedeemPackage>) {
        val adapter = PaymentPackageAdapter(packages, this)
        // Each emitted list replaces both the layout manager and the adapter. The previous
        // selection is not carried over.
        requireView().findViewById<RecyclerView>(R.id.packages_list).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.packages_list)!!.adapter = adapter
    }

}
