/*
 * Hosts the complete-signup flow, showing one step fragment at a time in lyt_container and moving
 * a progress bar and car icon to match. The first step is chosen from the stored profile only
 * after the first layout pass, once the track width is known. The activity-scoped ProfileViewModel
 * reports loading, user, error and message events to small observer classes. UserDataObserver
 * saves each new profile and calls routeByProfile again. ActivityBackStackListener calls
 * handleBackStackChange on each back-stack change, which sets the progress step for the fragment
 * now shown.
 */
package com.symerex.raye7fen.ui.feature.updateuser.completesignup

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.presenter.ExitConfirmDialog
import com.symerex.raye7fen.presenter.ProfileViewModel
import com.symerex.raye7fen.presenter.ProfileViewModelFactory
import com.symerex.raye7fen.presenter.UserSelectionListener
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog
import com.symerex.raye7fen.ui.feature.login.LoginWithPhoneActivity
import com.symerex.raye7fen.ui.feature.signup.SignupNavigator
import com.symerex.raye7fen.ui.feature.signup.WidthAnimation
import kotlinx.android.synthetic.main.activity_complete_signup.*

class CompleteUserDataActivity : AppCompatActivity(), UserSelectionListener, ViewTreeObserver.OnGlobalLayoutListener, SignupNavigator {
    // Stays true until the first replaceFragment commits, so only that first fragment is kept off
    // the back stack and has its progress set directly.
    private var firstRun = true

    // Readable from outside so UserDataObserver can save profiles through it, and set once in
    // initViewModel.
    var sharedPrefs: AppPreferences? = null
        private set

    private var viewModel: ProfileViewModel? = null

    // Shown and dismissed by ProgressObserver as the view model's loading event changes.
    var progressDialog: CustomeProgressDialog? = null
        private set

    private fun registerBackStackListener() {
        supportFragmentManager.addOnBackStackChangedListener(ActivityBackStackListener(this))
    }

    private fun initViewModel() {
        sharedPrefs = AppPreferences.getInstance(this)
        progressDialog = CustomeProgressDialog(this)

        // The !! depends on sharedPrefs being assigned above. Scoping to this activity means
        // CompleteUserFormFragment, which asks with activity!!, gets the same view model instance.
        viewModel = ViewModelProviders.of(this, ProfileViewModelFactory(resources, sharedPrefs!!)).get(ProfileViewModel::class.java)
    }

    private fun observeViewModel() {
        // Each observer is bound to this activity's lifecycle, so events are delivered only while
        // it is at least started.
        viewModel?.loadingEvent?.observe(this, ProgressObserver(this))
        viewModel?.userEvent?.observe(this, UserDataObserver(this))
        viewModel?.errorEvent?.observe(this, ErrorObserver(this))
        viewModel?.errorMessageEvent?.observe(this, ToastObserver(this))
    }

    companion object {
        /**
         * Updates the step progress for the fragment shown after a back stack change
         */
        fun handleBackStackChange(activity: CompleteUserDataActivity, fragment: Fragment?) {
            activity.updateStepProgress(fragment)
        }
    }

    // Moves the bar and the car to step sixths of the empty track. For example, a 600 px track at
    // step 3 gives 300 px.
    private fun animateProgress(step: Int) {

        // Step 6 fills the whole track. The width is read from the laid-out view, so before layout
        // it is zero and the bar would not move.
        val width: Double = findViewById<View>(R.id.emptyProgress).width * (step.toDouble() / 6)
        val animation = WidthAnimation(progress, width.toInt())
        progress.startAnimation(animation)

        // The car slides by the same pixel width the bar grows to, over 1000 ms, so its position
        // tracks the bar's end.
        val animator = ObjectAnimator.ofFloat(findViewById<View>(R.id.iv_car), "translationX", width.toFloat())
        animator.setDuration(1000)
        animator.start()
    }

    // Checks run in order: if first name, last name or gender is null or empty it calls
    // showAddressStep. Otherwise, if home or work is null, it calls showNameStep. Only a profile
    // with all five set reaches showConfirmStep.
    fun routeByProfile(user: UserProfile) {
        val firstName = user.firstName
        val lastName = user.lastName
        val gender = user.gender
        val home = user.home
        val work = user.work
        if (firstName.isNullOrEmpty() || lastName.isNullOrEmpty() || gender.isNullOrEmpty()) {
            showAddressStep()
            return
        }

        if (home == null || work == null) {
            showNameStep()
            return
        }

        showConfirmStep()
    }

    // Back never pops fragments directly; the exit confirmation dialog is shown instead.
    override fun onBackPressed() {
        ExitConfirmDialog(this).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initViewModel must run before observeViewModel, which reads viewModel. Routing waits for
        // onGlobalLayout because animateProgress needs the measured track width.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complete_signup)
        initViewModel()
        observeViewModel()
        registerBackStackListener()
        emptyProgress.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        // The car is sized to one step of the track, e.g. a 720 px track gives a 120 px car.
        iv_car.layoutParams.width = findViewById<View>(R.id.emptyProgress).width / 6

        // With no stored user, an empty profile is routed instead.
        val user: UserProfile = sharedPrefs?.user ?: UserProfile()

        routeByProfile(user)
        // Removing the listener keeps routing to the first layout pass; later passes would
        // otherwise replace fragments again.
        emptyProgress.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun openLoginWithPhone() {
        val i = Intent(this, LoginWithPhoneActivity::class.java)
        // Clearing the task means the user cannot return to this screen from the login screen.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(i)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun showNameStep() {
        replaceFragment(CompleteUserFormFragment())
    }

    fun showAddressStep() {
        replaceFragment(UserInfoFragment())
    }

    fun showConfirmStep() {
        replaceFragment(RevenueSummaryFragment())
    }

    /**
     * Updates the registration step progress
     * @param fragment - the fragment currently shown on the screen
     */
    private fun updateStepProgress(fragment: Fragment?) {
        // Only these four fragments map to steps 3 to 6; any other fragment, or null, leaves the
        // bar where it is.
        when (fragment) {
            is UserInfoFragment -> animateProgress(3)
            is CompleteUserFormFragment -> animateProgress(4)
            is WorkAddressFragment -> animateProgress(5)
            is RevenueSummaryFragment -> animateProgress(6)
        }
    }


    // The chosen profile goes to WorkAddressFragment as a Serializable argument under the key
    // "user".
    override fun onUserSelected(user: UserProfile) {
        val fragment: Fragment = WorkAddressFragment()
        val args = Bundle()
        args.putSerializable("user", user)
        fragment.arguments = args

        replaceFragment(fragment)
    }

    private fun replaceFragment(fragment: Fragment) {
        // The fragment's class name serves as the back-stack entry name, so each step class has at
        // most one entry.
        val backStateName = fragment.javaClass.name
        val manager = supportFragmentManager
        // With flag 0 this pops down to the named entry and leaves it on top; true means that step
        // is shown again and no new transaction is made.
        val fragmentPopped = manager.popBackStackImmediate(backStateName, 0)
        if (!fragmentPopped && manager.findFragmentByTag(backStateName) == null) {
            val ft = manager.beginTransaction()
            // Later fragments go on the back stack, which makes ActivityBackStackListener fire and
            // update the progress. The four animations are the enter and exit for going forward,
            // then for popping back.
            if (!firstRun) {
                ft.addToBackStack(backStateName)
                ft.setCustomAnimations(R.anim.enter_in_right, R.anim.exit_out_left, R.anim.enter_in_left, R.anim.exit_out_right)
            } else {
                // The first fragment causes no back-stack change, so its progress is set here
                // instead.
                updateStepProgress(fragment)
            }
            firstRun = false
            ft.replace(R.id.lyt_container, fragment)
            ft.commit()
        }
    }

}
