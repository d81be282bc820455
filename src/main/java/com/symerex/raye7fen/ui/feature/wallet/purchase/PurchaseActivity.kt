/*
 * Hosts the points-purchase screen. onCreate inflates the layout, then creates the progress
 * dialog, the shared preferences and a PurchaseViewModel built by ViewModelFactory. Next it wires
 * the back icon and subscribes observers to six view-model events. setupViewModel must run before
 * observeViewModel, which reads the lateinit viewModel. Back handling pops the support fragment
 * back stack before the default behaviour runs.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog
import com.symerex.raye7fen.ui.feature.base.ViewModelFactory

class PurchaseActivity : AppCompatActivity() {

    lateinit var viewModel: PurchaseViewModel
    lateinit var progressDialog: CustomeProgressDialog
    lateinit var sharedPrefs: SharedPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)
        setupViewModel()
        setupBackButton()
        observeViewModel()
    }

    override fun onBackPressed() {
        // With exactly one entry on the back stack, popBackStack() runs before the default back handling.
        if (supportFragmentManager.backStackEntryCount == 1) {
            supportFragmentManager.popBackStack()
        }
        super.onBackPressed()
    }

    private fun setupViewModel() {
        progressDialog = CustomeProgressDialog(this)
        sharedPrefs = SharedPrefs.getInstance(this)
        // ViewModelProviders keeps the same PurchaseViewModel for this activity across
        // configuration changes, so a rotated activity observes the existing instance.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(sharedPrefs)).get(PurchaseViewModel::class.java)
    }

    private fun setupBackButton() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(BackClickListener(this))
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this, ProgressVisibilityObserver(this))
        viewModel.error.observe(this, ErrorObserver(this))
        viewModel.errorMessage.observe(this, ToastObserver(this))
        viewModel.screenLoading.observe(this, ContentFragmentObserver(this))
        viewModel.selectedPackage.observe(this, PackageDetailsObserver(this))
        viewModel.confirmationVisible.observe(this, ActivityRefreshObserver(this))
    }

    /**
     * Queues one pop for each back-stack entry counted at the start, then runs the activity's back
     * handling. With 3 entries the loop runs 3 times; with 0 entries, 1..0 is empty and only
     * onBackPressed runs. popBackStack only schedules the pop, so the count onBackPressed reads
     * may still include those entries.
     */
    internal fun popAllFragments() {
        val fm = supportFragmentManager
        for (index in 1..fm.backStackEntryCount) {
            supportFragmentManager.popBackStack()
        }
        onBackPressed()
    }
}
