/*
 * Hosts the signup flow: it builds the view model, subscribes one observer per event, and picks
 * the step to show from the saved user state. After the first layout pass of the progress bar,
 * onGlobalLayout sizes the car and performs the first navigation; later steps come from observer
 * callbacks. Fragments are swapped into one container through showFragment, and each back stack
 * change moves the car and bar to that step. Facebook login runs through a CallbackManager that
 * must receive activity results, and back press asks for confirmation before logging out.
 */
package com.symerex.raye7fen.ui.feature.signup

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.model2.UserFacebookToken
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog
import com.symerex.raye7fen.ui.feature.base.ViewModelFactory
import com.symerex.raye7fen.ui.feature.login.LoginWithPhoneActivity
import com.symerex.raye7fen.ui.feature.updateuser.completesignup.CompleteUserDataActivity

class SignupActivity : AppCompatActivity(), SignupNavigator, ViewTreeObserver.OnGlobalLayoutListener, SignupView, FacebookCallback<LoginResult> {

    /**
     * Created in initDependencies; LoadingObserver shows and dismisses it.
     */
    var progressDialog: CustomeProgressDialog? = null
        private set
    /**
     * The observers use it to load and save the user; it stays null until onCreate runs
     * initDependencies.
     */
    var prefs: AppPreferences? = null
        private set
    /**
     * Stays true until the first fragment is shown, so that fragment goes in without a back stack
     * entry or animation.
     */
    private var isFirstScreen = true
    private var viewModel: SignupViewModel? = null
    private lateinit var callbackManager: CallbackManager


    /**
     * Must run before observeViewModel, because the view model and preferences are built here;
     * prefs!! throws if getInstance returns null.
     */
    private fun initDependencies() {
        callbackManager = CallbackManager.Factory.create()
        prefs = AppPreferences.getInstance(this)
        progressDialog = CustomeProgressDialog(this)
        val factory = ViewModelFactory(prefs!!)
        viewModel = ViewModelProviders.of(this, factory).get(SignupViewModel::class.java)
    }

    private fun observeViewModel() {
        // Each LiveData gets its own observer tied to this lifecycle, so callbacks stop once the
        // activity is destroyed.
        viewModel?.loadingEvent?.observe(this, LoadingObserver(this))
        viewModel?.userIdEvent?.observe(this, CodeSentObserver(this))
        viewModel?.subscribedEvent?.observe(this, EmailVerifiedObserver(this))
        viewModel?.errorEvent?.observe(this, ErrorObserver(this))
        viewModel?.messageIdEvent?.observe(this, ResendCodeObserver(this))
        viewModel?.messageEvent?.observe(this, ToastObserver(this))
        viewModel?.userEvent?.observe(this, JoinFacebookObserver(this))
    }

    fun dispatchFragmentChange(fragment: Fragment?) {
        moveCarForFragment(fragment)
    }

    // The progress bar is split into six steps; the car moves along with the bar.
    private fun animateCar(currentStep: Int) {
        val emptyProgress: View = findViewById<View>(R.id.emptyProgress)
        val carWidth = 6
        val progress: View = findViewById<View>(R.id.progress)
        // The width is currentStep/6 of the full bar: with an empty bar 600 px wide, step 2 gives
        // 600 * 2/6 = 200 px.
        val progressFullWidth: Double = emptyProgress.width * (currentStep /
                carWidth.toDouble())
        // The bar grows from its current layout width to the target over 1000 ms, the same
        // duration as the car animation below.
        val anim: WidthAnimation = WidthAnimation(progress, progressFullWidth.toInt())
        progress.startAnimation(anim)
        val car = findViewById<ImageView>(R.id.iv_car)
        // translationX is set to the same distance as the bar width, so the car moves with the end
        // of the bar.
        val carAnima: ObjectAnimator = ObjectAnimator.ofFloat(car, "translationX",
                progressFullWidth.toFloat())
        carAnima.duration = 1000L
        carAnima.start()
    }

    private fun addBackStackListener() {
        supportFragmentManager.addOnBackStackChangedListener(BackStackListener(this))
    }

    /**
     * Order matters: a verified user always goes to complete-user-data; otherwise a user without a
     * work email gets the email step, and one with a work email but unverified gets
     * VerifyEmailFragment.
     */
    fun navigateByUserState(userState: UserProfile) {
        when {
            userState.isVerified -> openCompleteUserData()
            !userState.isHaveWorkEmail -> showEmailFragment()
            !userState.isVerified -> showPhoneFragment()
            else -> openCompleteUserData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the Facebook CallbackManager, so the callback registered in
        // setupFbLogin receives onSuccess, onCancel or onError.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back press never pops fragments or finishes the activity here; it only shows the logout
     * confirmation.
     */
    override fun onBackPressed() {
        val confirmLogoutDialog: ConfirmLogoutDialog = ConfirmLogoutDialog(this)
        confirmLogoutDialog.show()
    }

    override fun onCancel() {
        LoginManager.getInstance().logOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)
        initDependencies()
        observeViewModel()
        addBackStackListener()
        val emptyProgress: View = findViewById<View>(R.id.emptyProgress)
        // Navigation waits for the first layout pass, because the bar's width is zero before then,
        // and both the car size and the first animation depend on it.
        emptyProgress.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val layoutParam: ViewGroup.LayoutParams = findViewById<ImageView>(R.id.iv_car).layoutParams
        val progrssWidth = findViewById<View>(R.id.emptyProgress).width
        val carWidth = 6
        // The car is one sixth of the bar wide, the width of one step: a 600 px bar gives a 100 px
        // car.
        layoutParam.width = progrssWidth / carWidth
        val user = prefs?.user ?: UserProfile()
        this.navigateByUserState(user)
        // The listener is removed after the first call, so later layout passes don't navigate
        // again.
        findViewById<View>(R.id.emptyProgress).viewTreeObserver.removeOnGlobalLayoutListener(this)
    }



    override fun showEmailFragment() {
        val signupFragment: SignupFragment = SignupFragment()
        showFragment(signupFragment)
    }

    override fun openLoginWithPhone() {
        val intent: Intent = Intent(this, LoginWithPhoneActivity::class.java )
        // Clearing the task removes this activity, so back from phone login does not return to
        // signup.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        this.startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun openCompleteUserData() {
        val intent = Intent(this, CompleteUserDataActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        this.startActivity(intent)
    }

    fun showPhoneFragment() {
        val signupPhoneFragment = VerifyEmailFragment()
        showFragment(signupPhoneFragment)
    }

    /**
     * Steps 1 and 2 of 6; any other fragment, including null, leaves the car where it is.
     */
    private fun moveCarForFragment(fragment: Fragment?) {
        when (fragment) {
            is SignupFragment -> this.animateCar(1)
            is VerifyEmailFragment -> this.animateCar(2)
        }
    }

    override fun setupFbLogin(btnFbLogin: LoginButton) {
        // Requests email and gender read permissions; onSuccess continues only if email was
        // granted.
        btnFbLogin.setReadPermissions("email", "user_gender")
        btnFbLogin.registerCallback(callbackManager, this)
    }

    override fun onSuccess(loginResult: LoginResult?) {
        // Throws if the result or its access token is null.
        val permissions = loginResult?.accessToken?.permissions!!
        if (permissions.contains("email")) {
            // Sends the Facebook token, along with the phone number stored in preferences (empty
            // string if none), to the view model; the outcome arrives through userEvent.
            viewModel?.loginWithFacebook(UserFacebookToken(loginResult.accessToken.token, prefs?.getString("phone", "")!!))
        } else {
            // Without email permission, the Facebook session is dropped and nothing else happens.
            LoginManager.getInstance().logOut()
        }
    }

    // The first screen is shown without a back stack entry or transition animation.
    private fun showFragment(fragment: Fragment) {
        val tag = fragment.javaClass.name
        val fm = supportFragmentManager
        // If an entry with this name is already on the back stack, popping back to it (flags 0
        // keeps that entry) reuses that step and nothing new is added.
        val shouldAdd = fm.popBackStackImmediate(tag, 0) == false && fm.findFragmentByTag(tag) == null
        if (shouldAdd) {
            val ft = fm.beginTransaction()
            if (!isFirstScreen) {
                // Later screens get a named back stack entry so BackStackListener can report them,
                // along with slide animations for entering and for popping.
                ft.addToBackStack(tag)
                ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_out_left, R.anim.enter_from_left, R.anim.exit_out_right)
            } else {
                // The first screen makes no back stack change, so BackStackListener never fires
                // for it; the car is moved here instead.
                moveCarForFragment(fragment)
            }
            // Cleared on the first add, so every later screen is put on the back stack.
            isFirstScreen = false
            ft.replace(R.id.fragmentContainer, fragment)
            ft.commit()
        }
    }

    override fun onError(error: FacebookException?) {
        // Clears the Facebook session before showing the login-failed toast.
        LoginManager.getInstance().logOut()
        Toast.makeText(this, R.string.loginFailed, Toast.LENGTH_LONG).show()
    }


}
