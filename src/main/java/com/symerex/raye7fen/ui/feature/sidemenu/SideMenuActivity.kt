/*
 * Builds the side menu screen in onCreate. It inflates the layout, fills in the stored user's
 * photo, name, first community and version label, starts the driven-points request, wires each
 * menu entry to a listener class, and then subscribes observer classes to the view model's events.
 * Those listeners and observers receive this activity and read its public sharedPrefs and
 * progressDialog and its views. Those fields must therefore be assigned before any click or event
 * arrives. Back presses finish the activity with a close animation.
 */
package com.symerex.raye7fen.ui.feature.sidemenu

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog
import com.symerex.raye7fen.ui.feature.base.ViewModelFactory
import de.hdodenhof.circleimageview.CircleImageView

class SideMenuActivity : AppCompatActivity() {
    companion object {}

    lateinit var sharedPrefs: AppPreferences
    lateinit var progressDialog: CustomeProgressDialog
    lateinit var viewModel: SideMenuViewModel

    private fun setupUserInfo() {
        //----inject dependency---
        sharedPrefs = AppPreferences.getInstance(this)
        progressDialog = CustomeProgressDialog(this)
        //----end inject----

        val user = sharedPrefs.user
        // ViewModelProviders keeps the same view model across configuration changes, so the
        // factory builds it only when none exists yet.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(sharedPrefs))
                .get(SideMenuViewModel::class.java)

        val personalPicImageView = findViewById<CircleImageView>(R.id.iv_personalPic)
        val accountNameTextView = findViewById<TextView>(R.id.tv_accountName)
        val communityTextView = findViewById<TextView>(R.id.tv_communteName)

        Glide.with(this).load(user.personalImageLowQuality).placeholder(
                R.drawable.placeholder_user).error(R.drawable.blank_avatar).into(personalPicImageView)
        accountNameTextView.text = user.firstName + " " + user.lastName
        // This assumes the user has at least one community; an empty list throws here.
        communityTextView.text = user.communities[0].name
        // The version label is fixed text, not read from the build.
        findViewById<TextView>(R.id.tv_version_code).text = "V 3.7.1"

        // The result arrives later through the drivenPoints event, which observeViewModel
        // subscribes to once this method returns.
        viewModel.loadDrivenPoints()

    }

    private fun setupClickListeners() {
        findViewById<TextView>(R.id.li_paymentLinearLayout).setOnClickListener(WalletClickListener(this))
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(BackClickListener(this))
        findViewById<TextView>(R.id.tv_changeAddress).setOnClickListener(CommuteProfileClickListener(this))
        findViewById<Button>(R.id.refer_friends_btn).setOnClickListener(ReferFriendsClickListener(this))
        findViewById<TextView>(R.id.tv_redeem).setOnClickListener(RedeemClickListener(this))
        findViewById<TextView>(R.id.tv_general_settings).setOnClickListener(GeneralSettingsClickListener(this))
        findViewById<TextView>(R.id.tv_faqs).setOnClickListener(FaqClickListener(this))
        findViewById<TextView>(R.id.how_payment_works_tv).setOnClickListener(HowPaymentWorksClickListener(this))
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this, ProgressObserver(this))
        viewModel.error.observe(this, ErrorObserver(this))
        viewModel.toastMessage.observe(this, ToastObserver(this))
        viewModel.drivenPoints.observe(this, DrivenPointsObserver(this))
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        finish()
        // This runs right after finishing, so the menu closes with its own animation instead of
        // the default one.
        overridePendingTransition(R.anim.menu_close_enter, R.anim.menu_close_exit)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_side_menu)
        // This must run first because it assigns viewModel and progressDialog, which the listeners
        // and observers use.
        setupUserInfo()
        setupClickListeners()
        observeViewModel()
    }
}
