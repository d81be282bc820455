/*
 * Wallet screen that shows point balances and distances and lets the user buy points or apply a
 * promo code. It builds the WalletViewModel, wires six of its LiveData streams to small observer
 * classes, and attaches click listeners that open the purchase screen or PromoCodeDialogFragment.
 * Each view model update flows back through those observers, which call showLoading, showContent
 * or loadWallet, or write the numbers into the fields and views below.
 */
package com.symerex.raye7fen.ui.feature.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProviders
import com.facebook.shimmer.ShimmerFrameLayout
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog
import com.symerex.raye7fen.ui.feature.base.NoOpClickListener
import com.symerex.raye7fen.ui.feature.base.ViewModelFactory
import com.symerex.raye7fen.ui.feature.wallet.purchase.PurchaseActivity

class WalletActivity : AppCompatActivity() {

    lateinit var viewModel: WalletViewModel
    lateinit var sharedPrefs: AppPreferences
    lateinit var progressDialog: CustomeProgressDialog
    lateinit var refreshListener: NoOpClickListener

    /**
     * Filled in by WalletInfoObserver on each wallet response; they hold 0 and 0.0 until the first
     * response arrives.
     */
    var points = 0
    var drivenPoints = 0
    var pointsValue = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        // Dependencies come first because the observers and listeners set up next read viewModel,
        // sharedPrefs and progressDialog.
        initDependencies()
        observeViewModel()
        setupClickListeners()
        loadWallet()
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after onCreate, and again each time the screen returns to the
        // foreground, requesting the balance each time.
        loadWallet()
    }

    private fun initDependencies() {
        sharedPrefs = AppPreferences.getInstance(this)
        progressDialog = CustomeProgressDialog(this)
        // The factory receives sharedPrefs; PromoCodeDialogFragment later fetches this same
        // instance through the activity scope.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(sharedPrefs)).get(WalletViewModel::class.java)
        refreshListener = WalletRefreshClickListener(this)
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this, ProgressVisibilityObserver(this))
        viewModel.error.observe(this, ErrorThrowableObserver(this))
        viewModel.successMessage.observe(this, ToastMessageObserver(this))
        // A successful promo apply sets success, and WalletRefreshObserver reloads the wallet in
        // response.
        viewModel.success.observe(this, WalletRefreshObserver(this))
        viewModel.submitting.observe(this, LoadingStateObserver(this))
        viewModel.promoResult.observe(this, WalletInfoObserver(this))
    }

    private fun setupClickListeners() {
        findViewById<View>(R.id.tv_purchase_points).setOnClickListener(PurchaseClickListener(this))
        findViewById<View>(R.id.btn_purchase).setOnClickListener(PurchaseButtonClickListener(this))
        findViewById<View>(R.id.tv_add_promo_code).setOnClickListener(PromoDialogClickListener(this))
        findViewById<View>(R.id.btn_add_promo).setOnClickListener(PromoDialogButtonClickListener(this))
        findViewById<View>(R.id.iv_back).setOnClickListener(BackClickListener(this))
    }

    internal fun showLoading() {
        findViewById<Group>(R.id.group).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).visibility = View.VISIBLE
    }

    internal fun showContent() {
        findViewById<Group>(R.id.group).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).visibility = View.GONE
    }

    internal fun showPromoDialog() {
        val dialog = PromoCodeDialogFragment()
        dialog.show(this.supportFragmentManager, dialog.tag)
    }

    internal fun loadWallet() {
        viewModel.refreshBalance()
    }


    internal fun openPurchase() {
        startActivity(Intent(this, PurchaseActivity::class.java))
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }
}
