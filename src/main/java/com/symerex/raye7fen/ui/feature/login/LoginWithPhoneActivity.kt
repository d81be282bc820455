/*
 * Drives phone-number login. onCreate clears any saved user, signs out of Facebook, shows
 * PhoneInputFragment and then subscribes observers to the PhoneLoginViewModel's LiveData. Input
 * arrives through PhoneLoginListener: an entered phone number triggers requestOtp and is stored,
 * so the later code step and resend can reuse it. The companion lets other code in the module
 * reach the private applyLoginResult and prefs, and applyLoginResult ends the flow by routing to
 * signup or home. A support action dials a fixed number once CALL_PHONE has been granted.
 */
package com.symerex.raye7fen.ui.feature.login

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.facebook.login.LoginManager
import com.symerex.raye7fen.R
import com.symerex.raye7fen.binding.UserBaseBinding
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog
import com.symerex.raye7fen.ui.feature.base.ViewModelFactory
import com.symerex.raye7fen.ui.feature.home.HomeActivity
import com.symerex.raye7fen.ui.feature.signup.SignupActivity

class LoginWithPhoneActivity : AppCompatActivity(), PhoneLoginListener {
    /**
     * callSupport dials this number through a tel: URI.
     */
    private val supportPhoneNumber = "+200000000000"
    lateinit var binding: UserBaseBinding
    private var viewModel: PhoneLoginViewModel? = null
    private var prefs: AppPreferences? = null
    var progressDialog: CustomeProgressDialog? = null
    /**
     * Set by onPhoneEntered. onCodeEntered and onResendClicked force-unwrap it, so a number must
     * have been entered before either of them runs.
     */
    private var phone: String? = null

    /**
     * Saves the user, then reads completeUser from the same preferences. If it is null, it logs
     * out of Facebook and opens SignupActivity; otherwise it opens HomeActivity. NEW_TASK with
     * CLEAR_TASK empties the back stack, so Back cannot return to this login screen.
     */
    private fun applyLoginResult(user: UserProfile) {
        prefs?.saveUser(user)
        if (prefs?.completeUser == null) {
            LoginManager.getInstance().logOut()
            val signupIntent = Intent(this, SignupActivity::class.java)
            signupIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(signupIntent)
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        } else if (prefs?.completeUser != null) {
            val homeIntent = Intent(this, HomeActivity::class.java)
            homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(homeIntent)
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }
    }

    private fun callSupport() {
        // ACTION_CALL places the call directly instead of opening the dialer, which is why
        // checkCallPermission must pass first.
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:$supportPhoneNumber")
        startActivity(callIntent)
    }

    /**
     * prefs must be loaded before saveUser(null) clears the stored user. binding.setUser then
     * reads prefs.user after that clear.
     */
    private fun initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_with_phone)
        prefs = AppPreferences.getInstance(this)
        prefs?.saveUser(null)
        LoginManager.getInstance()?.logOut()
        progressDialog = CustomeProgressDialog(this)
        binding.setUser(prefs?.user)
        // ViewModelProviders scopes the view model to this activity, so the same instance survives
        // configuration changes. The factory is handed the preferences.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(AppPreferences.getInstance(this))).get(PhoneLoginViewModel::class.java)
        binding.setLoginPresenter(viewModel)
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // replace rather than add keeps a single fragment in the container.
        transaction.replace(R.id.fragment_container, PhoneInputFragment())
        transaction.commit()
    }

    /**
     * Eight LiveData streams are observed, each bound to this activity's lifecycle. Updates are
     * delivered only while the activity is started, and observers are removed when it is
     * destroyed.
     */
    private fun observeViewModel() {
        viewModel?.user?.observe(this, LoginWithPhoneSuccessObserver(this))
        viewModel?.errorEvent?.observe(this, LoginWithPhoneErrorObserver(this))
        viewModel?.loadingEvent?.observe(this, LoginWithPhoneLoadingObserver(this))
        viewModel?.signupRequired?.observe(this, LoginWithPhoneSignupObserver(this))
        viewModel?.authUserEvent?.observe(this, LoginWithPhoneUserObserver(this))
        viewModel?.messageIdEvent?.observe(this, LoginWithPhoneToastResIdObserver(this))
        viewModel?.messageEvent?.observe(this, LoginWithPhoneToastObserver(this))
        viewModel?.loading?.observe(this, LoginWithPhoneVerifyObserver(this))
    }

    /**
     * Returns true only when CALL_PHONE is already granted. Otherwise it starts the permission
     * request and returns false, and the call continues in onRequestPermissionsResult.
     */
    private fun checkCallPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // 100 is the request code for the call permission
            requestPermissions(arrayOf(Manifest.permission.CALL_PHONE),
                    100)
            return false
        }
        return true
    }

    override fun onPhoneEntered(phone: String) {
        this.phone = phone
        viewModel?.requestOtp(phone)
    }

    override fun onCodeEntered(code: String) {
        // phone!! throws if a code arrives before any phone number was entered.
        viewModel?.verifyCode(phone!!, code)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        observeViewModel()
    }

    /**
     * Only request code 100 is handled. An empty grantResults, as when the request is cancelled,
     * counts as a denial and shows the toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            100 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callSupport()
            } else {
                Toast.makeText(this, R.string.call_permission_denied, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCallClicked() {
        if (checkCallPermission()) {
            callSupport()
        }
    }

    override fun onResendClicked() {
        // Requests the OTP again for the stored number. It throws if no number was entered.
        viewModel?.requestOtp(phone!!)
    }

    /**
     * Exposes the private applyLoginResult and prefs to module code through an activity instance.
     */
    companion object {
        internal fun handleLoginResult(activity: LoginWithPhoneActivity, user: UserProfile) {
            activity.applyLoginResult(user)
        }

        internal fun getPrefs(activity: LoginWithPhoneActivity): AppPreferences? = activity.prefs
    }
}
