/*
 * Hosts the redemption flow in a generic toolbar layout and drives it from a RedeemViewModel.
 * onCreate sets the layout, builds the progress dialog, preferences and view model, binds the back
 * button, and then attaches one observer per LiveData. Every observer is therefore registered
 * after the view model exists. Fragments are removed through clearBackStack or onBackPressed.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog
import com.symerex.raye7fen.ui.feature.base.ViewModelFactory

class RedeemActivity : AppCompatActivity()  {

    lateinit var viewModel  : RedeemViewModel
    lateinit var sharedPrefs: AppPreferences
    lateinit var progressDialog: CustomeProgressDialog

    companion object {
        fun popAllAndExit(activity: RedeemActivity) {
            activity.clearBackStack()
        }
    }

    private fun initViewModel(){
        progressDialog = CustomeProgressDialog(this)
        sharedPrefs = AppPreferences.getInstance(this)
        // ViewModelFactory receives the preferences, so sharedPrefs must be set before the view
        // model is requested.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(sharedPrefs)).get(RedeemViewModel::class.java)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.redeem_points)
    }

    private fun bindListeners(){
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(BackClickListener(this))
    }

    private fun observeViewModel(){
        viewModel.progressLiveData. observe(this , LoadingObserver(this))
        viewModel.errorLiveData.    observe(this , ErrorObserver(this))
        viewModel.messageLiveData.  observe(this , ToastObserver(this))
        viewModel.loadingLiveData.  observe(this , RedeemFragmentObserver(this))
        viewModel.selectedPackageLiveData. observe(this , RedeemPackageObserver(this))
        viewModel.successLiveData.  observe(this , RedeemActivityRefreshObserver(this))
    }

    /**
     * Queues one pop per back stack entry counted before the loop, then hands over to
     * onBackPressed. For example, 3 entries queue 3 pops.
     */
    private fun clearBackStack(){
        (1..supportFragmentManager.backStackEntryCount).forEach { _ ->
            supportFragmentManager.popBackStack()
        }
        onBackPressed()
    }

    override fun onBackPressed() {
        // With exactly one entry left, that entry is popped before the default back handling runs.
        if (supportFragmentManager.backStackEntryCount == 1)
            supportFragmentManager.popBackStack()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.generic_toolbar_layout)
        initViewModel()
        bindListeners()
        observeViewModel()
    }
}
