/*
 * Hosts the tabbed login screen. onCreate binds the layout and the PhoneLoginViewModel, wires two
 * click listeners and then observes the view model's LiveData, in that order, so the view model
 * exists before anything subscribes. Observers react to user, error, loading, signup-with-phone
 * and message events. The companion exposes the view model and applyLoginResult to module code.
 * Unlike LoginWithPhoneActivity, this screen does not clear the saved user when it opens.
 */
package com.symerex.raye7fen.ui.feature.login

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.binding.ProfileHeaderBaseBinding
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog
import com.symerex.raye7fen.ui.feature.base.ViewModelFactory
import com.symerex.raye7fen.ui.feature.home.HomeActivity
import com.symerex.raye7fen.ui.feature.signup.SignupActivity

class LoginWithTabActivity : AppCompatActivity() {
    /**
     * Public so that TabLoginObserver can clear the saved user.
     */
    var prefs: AppPreferences? = null
    lateinit var binding: ProfileHeaderBaseBinding
    private var viewModel: PhoneLoginViewModel? = null
    /**
     * TabProgressObserver shows or dismisses this dialog as loadingEvent changes.
     */
    var progressDialog: CustomeProgressDialog? = null
    private fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_with_tab)
        prefs = AppPreferences.getInstance(this)
        progressDialog = CustomeProgressDialog(this)
        binding.setUser(prefs?.user)
        // observeViewModel depends on this assignment, because with a null viewModel its safe
        // calls would subscribe nothing.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(AppPreferences.getInstance(this))).get(PhoneLoginViewModel::class.java)
        binding.setLoginPresenter(viewModel)
    }

    private fun setupClicks() {
        // findViewById can find these views because DataBindingUtil.setContentView already
        // installed the layout in initBinding.
        findViewById<ImageView>(R.id.iv_menu).setOnClickListener(TabLoginDialogClickListener(this))
        findViewById<TextView>(R.id.tv_otherLoginOptions).setOnClickListener(OpenPhoneLoginClickListener(this))
    }

    private fun observeViewModel() {
        viewModel?.user?.observe(this, TabLoginUserObserver(this))
        viewModel?.errorEvent?.observe(this, TabLoginErrorObserver(this))
        viewModel?.loadingEvent?.observe(this, TabProgressObserver(this))
        // When this flag is true, TabLoginObserver clears the saved user and switches to
        // LoginWithPhoneActivity.
        viewModel?.getSignUpWithPhoneFlag()?.observe(this, TabLoginObserver(this))
        viewModel?.messageIdEvent?.observe(this, TabIntToastObserver(this))
        viewModel?.messageEvent?.observe(this, TabStringToastObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        setupClicks()
        observeViewModel()
    }

    /**
     * Saves the user and routes on completeUser: null goes to SignupActivity, anything else goes
     * to HomeActivity. Both clear the task. Unlike the phone screen, there is no Facebook logout
     * before signup.
     */
    private fun applyLoginResult(user: UserProfile) {
        prefs?.saveUser(user)
        if (prefs?.completeUser == null) {
            val signupIntent = Intent(this, SignupActivity::class.java)
            signupIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(signupIntent)
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        } else {
            val homeIntent = Intent(this, HomeActivity::class.java)
            homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(homeIntent)
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }
    }

    companion object {
        internal fun handleLoginResult(activity: LoginWithTabActivity, user: UserProfile) {
            activity.applyLoginResult(user)
        }

        internal fun getViewModel(activity: LoginWithTabActivity): PhoneLoginViewModel? = activity.viewModel
    }
}
