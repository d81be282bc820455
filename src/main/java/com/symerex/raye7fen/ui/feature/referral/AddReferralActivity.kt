/*
 * Runs the screen where a user may add a referral code before reaching the home screen. onCreate
 * sets up dependencies, then observers on the view model's five event streams, then click
 * listeners. Each observer and listener is a small class that holds this activity and reads its
 * fields and views directly. Cancel, continue without a code, and closing the success dialog all
 * leave through returnToHome.
 */
package com.symerex.raye7fen.ui.feature.referral

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog
import com.symerex.raye7fen.ui.feature.base.ViewModelFactory
import com.symerex.raye7fen.ui.feature.home.HomeActivity
import kotlinx.android.synthetic.main.activity_add_referral.*

class AddReferralActivity : AppCompatActivity() {

    // These lateinit fields are set in initDependencies and left public so the package's observer
    // and listener classes can use them; reading them before onCreate throws.
    lateinit var viewModel: ReferralViewModel
    lateinit var progressDialog: CustomeProgressDialog
    lateinit var sharedPrefs: SharedPrefs

    private fun observeViewModel() {
        viewModel.loadingState.observe(this, ProgressVisibilityObserver(this))

        viewModel.errorState.observe(this, ErrorSnackbarObserver(this))

        viewModel.genericErrorMessage.observe(this, ToastMessageObserver(this))

        viewModel.invalidCodeMessage.observe(this, ErrorTextObserver(this))

        viewModel.successMessage.observe(this, ErrorDialogObserver(this))
    }

    private fun navigateToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        // Clearing the task leaves home as the only activity, so back does not return to this
        // screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)

        overridePendingTransition(R.anim.stay, R.anim.flip_horizontal_in_dialog)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_referral)

        // This must run before observeViewModel, because the observers read viewModel and
        // progressDialog.
        initDependencies()
        observeViewModel()
        setupClickListeners()
    }

    private fun initDependencies() {
        sharedPrefs = SharedPrefs.getInstance(this)
        progressDialog = CustomeProgressDialog(this)
        viewModel = ViewModelProviders.of(
            this, ViewModelFactory(sharedPrefs)
        ).get(ReferralViewModel::class.java)
    }

    private fun setupClickListeners() {
        show_add_promo_btn.setOnClickListener(ShowPromoClickListener(this))
        cancel_btn.setOnClickListener(CancelClickListener(this))
        continue_btn.setOnClickListener(ContinueClickListener(this))
    }

    companion object {
        /**
         * The helper classes cannot call the private navigateToHome, so they go through this
         * wrapper.
         */
        fun returnToHome(activity: AddReferralActivity) {
            activity.navigateToHome()
        }
    }
}
