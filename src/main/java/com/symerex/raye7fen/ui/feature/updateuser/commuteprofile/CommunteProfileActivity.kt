/*
 * Drives the sign-up commute profile flow across three fragment steps, with a row of three dots
 * marking the current one. onCreate wires the layout, view model observers and back-stack
 * listener, then routeUser reads the stored user and opens the first unfinished step, or leaves
 * for another activity in a fresh task once all steps are complete. showFragment swaps steps in
 * the content container keyed by class name, and updateDots keeps the dot row in line with the
 * shown step.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.binding.ProfileBaseBinding
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.presenter.ProfileViewModelFactory
import com.symerex.raye7fen.presenter.UserSelectionListener
import com.symerex.raye7fen.presenter.ProfileViewModel
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog
import com.symerex.raye7fen.ui.feature.firstmanonthemoon.FirstManOnTheMoonActivity
import com.symerex.raye7fen.ui.feature.login.LoginWithPhoneActivity
import com.symerex.raye7fen.ui.feature.referral.AddReferralActivity
import com.symerex.raye7fen.ui.feature.signup.ConfirmLogoutDialog
import com.symerex.raye7fen.ui.feature.signup.SignupNavigator

class CommunteProfileActivity : AppCompatActivity(), UserSelectionListener, SignupNavigator {

    /**
     * Both this and sharedPrefs are created in initViews and can be read from outside but set only
     * here; they stay null until onCreate has run.
     */
    var progressDialog: CustomeProgressDialog? = null
        private set
    private var viewModel: ProfileViewModel? = null
    private var binding: ProfileBaseBinding? = null
    var sharedPrefs: SharedPrefs? = null
        private set
    /**
     * Indicator views for steps one to three, in that order; filled in initViews and assumed
     * non-null by selectDot.
     */
    private var dots: Array<View>? = null
    /**
     * True until the first fragment is shown; that one is not put on the back stack and gets no
     * animation, so no entry lies below the first step.
     */
    private var isFirstFragment = true

    private fun setupBackButton() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(CommuteProfileBackClickListener(this))
    }

    private fun observeViewModel() {
        viewModel?.loadingEvent?.observe(this, CommuteProfileLoadingObserver(this))
        viewModel?.userEvent?.observe(this, CommuteProfileUserObserver(this))
        viewModel?.errorEvent?.observe(this, CommuteProfileErrorObserver(this))
        viewModel?.errorMessageEvent?.observe(this, CommuteProfileToastObserver(this))
    }

    private fun showFirstStep() {
        showFragment(CommuteProfileFragment())
    }

    fun showSecondStep() {
        showFragment(CommuteTimeFragment())
    }

    private fun showThirdStep() {
        showFragment(CommuteProfileEditFragment())
    }

    // Opens the first step the user has not completed yet
    private fun routeUser(user: UserProfile) {
        if (user.usageMode == null || user.commuteType == null) {
            showFirstStep()
        } else if (user.workArrivalTime == null || user.workArrivalTime!!.isEmpty() ||
            user.workDepartureTime == null || user.workDepartureTime!!.isEmpty()) {
            showSecondStep()
        } else if (user.personalImage == null || user.personalImage!!.isEmpty() ||
            user.personalImage == "file.jpg") {
            // Also reached when the image is the literal "file.jpg", which is handled like an
            // empty image.
            showThirdStep()
        } else {
            // Expects at least one community with a non-null first entry, or this throws. Example:
            // visible with userNumber 3 and unlocked number 3, or any hidden community, opens the
            // moon screen; visible with 2 of 5 goes to the referral screen.
            val community = user.communities[0]!!
            if (community.visible && community.userNumber == community.communityUnlockedNumber) {
                openFirstManOnTheMoon(community.userNumber, community.communityUnlockedNumber)
            } else if (!community.visible) {
                openFirstManOnTheMoon(community.userNumber, community.communityUnlockedNumber)
            } else {
                val intent = Intent(this, AddReferralActivity::class.java)
                // New task plus clear task drops this activity and everything under it, so back
                // from the next screen does not return here.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
            }
        }
    }

    private fun registerBackStackListener() {
        supportFragmentManager.addOnBackStackChangedListener(BackStackChangeListener(this))
    }

    private fun initViews() {
        dots = arrayOf(
            findViewById(R.id.dot_1),
            findViewById(R.id.dot_2),
            findViewById(R.id.dot_3)
        )

        sharedPrefs = SharedPrefs.getInstance(this)
        progressDialog = CustomeProgressDialog(this)

        viewModel = ViewModelProviders.of(this, ProfileViewModelFactory(resources, sharedPrefs!!))
            .get(ProfileViewModel::class.java)
        // binding must already be set by onCreate before this runs, or the presenter is silently
        // not attached.
        binding?.setPresenter(viewModel)
    }

    fun openFirstManOnTheMoon(numOfUsers: Int, total: Int) {
        val intent = Intent(this, FirstManOnTheMoonActivity::class.java)
        intent.putExtra("numOfUsers", numOfUsers)
        intent.putExtra("total", total)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun onBackPressed() {
        // System back never pops fragment steps or finishes here; it always opens the logout
        // confirmation instead.
        ConfirmLogoutDialog(this).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: initViews needs binding, the observers need the view model it creates,
        // and routeUser needs sharedPrefs, so routing runs last.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_base)
        initViews()
        setupBackButton()
        observeViewModel()
        registerBackStackListener()
        routeUser(sharedPrefs!!.user)
    }

    override fun onUserSelected(user: UserProfile) {
        super<UserSelectionListener>.onUserSelected(user)
    }

    override fun openLoginWithPhone() {
        val intent = Intent(this, LoginWithPhoneActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun updateDots(fragment: Fragment) {
        if (fragment is CommuteProfileFragment) {
            selectDot(findViewById(R.id.dot_1))
        } else if (fragment is CommuteTimeFragment) {
            selectDot(findViewById(R.id.dot_2))
        } else if (fragment is CommuteProfileEditFragment) {
            selectDot(findViewById(R.id.dot_3))
        }
    }

    private fun selectDot(view: View) {
        for (dot in dots!!) {
            // Exactly the dot equal to view ends up selected; a view outside the array clears all
            // three.
            dot.isSelected = (dot == view)
        }
    }

    private fun showFragment(fragment: Fragment) {
        val fragmentTag = fragment.javaClass.name
        val fragmentManager = supportFragmentManager
        // With flags 0 this pops back to the entry tagged with this class, keeping that entry on
        // top, and reports whether anything was popped.
        val isPopped = fragmentManager.popBackStackImmediate(fragmentTag, 0)

        // A new transaction is made only if nothing was popped and no fragment already holds the
        // tag. Example: from step three, showSecondStep pops back to the time entry and adds
        // nothing; with step two on top, nothing pops but the tag lookup finds it, so again
        // nothing is added.
        if (!isPopped && fragmentManager.findFragmentByTag(fragmentTag) == null) {
            val ft = fragmentManager.beginTransaction()
            if (!isFirstFragment) {
                ft.addToBackStack(fragmentTag)
                ft.setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_out_right
                )
            }
            isFirstFragment = false
            ft.replace(R.id.content, fragment, fragmentTag)
            ft.commit()
            // Dots change only on this add path; commit is asynchronous, so they can update before
            // the fragment appears.
            updateDots(fragment)
        }
    }

    companion object {
        /**
         * Public entry points to the private updateDots and routeUser for code holding an activity
         * reference.
         */
        fun updateDotsFor(activity: CommunteProfileActivity, fragment: Fragment) {
            activity.updateDots(fragment)
        }

        fun routeUserFor(activity: CommunteProfileActivity, user: UserProfile) {
            activity.routeUser(user)
        }
    }
}
