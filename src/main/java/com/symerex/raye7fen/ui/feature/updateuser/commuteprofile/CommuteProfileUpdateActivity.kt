/*
 * Runs the commute profile update flow as three fragment steps, with a dot row recording which
 * step is current. After onCreate sets up views, view model observers and a back-stack listener,
 * showCurrentStep picks the next fragment from the selected dot, and resumeStep lets outside code
 * call it again to advance. showFragment swaps fragments keyed by class name, and updateDots maps
 * each fragment to its dot.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.presenter.ProfileViewModelFactory
import com.symerex.raye7fen.presenter.ProfileViewModel
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog

class CommuteProfileUpdateActivity : AppCompatActivity() {

    /**
     * All four are set in initViews during onCreate; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProfileViewModel
    lateinit var progressDialog: CustomeProgressDialog
    lateinit var sharedPrefs: SharedPrefs
    lateinit var dots: Array<View>
    private var isFirstFragment = true

    private fun setupBackButton() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(CommuteProfileUpdateBackClickListener(this))
    }

    private fun observeViewModel() {
        viewModel.loadingEvent.observe(this, CommuteProfileUpdateLoadingObserver(this))
        viewModel.userEvent?.observe(this, CommuteProfileUpdateUserObserver(this))
        viewModel.errorEvent.observe(this, CommuteProfileUpdateErrorObserver(this))
        viewModel.errorMessageEvent.observe(this, CommuteProfileUpdateToastObserver(this))
    }

    // Moves on from the step marked by the selected dot
    private fun showCurrentStep() {
        // Dots map time to dot_1, places to dot_2 and profile to dot_3, so the flow runs time,
        // places, profile, then pops everything; with no dot selected it starts at time.
        if (dots[0].isSelected) {
            showFragment(CommutePlacesFragment())
        } else if (dots[1].isSelected) {
            showFragment(CommuteProfileFragment())
        } else if (dots[2].isSelected) {
            popAllFragments()
        } else {
            showFragment(CommuteTimeFragment())
        }
    }

    private fun registerBackStackListener() {
        supportFragmentManager.addOnBackStackChangedListener(CommuteProfileBackStackListener(this))
    }

    private fun initViews() {
        dots = arrayOf(
            findViewById(R.id.dot_1),
            findViewById(R.id.dot_2),
            findViewById(R.id.dot_3)
        )

        progressDialog = CustomeProgressDialog(this)
        sharedPrefs = SharedPrefs.getInstance(this)

        viewModel = ViewModelProviders.of(this, ProfileViewModelFactory(resources, sharedPrefs))
            .get(ProfileViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commute_profile_update)
        initViews()
        setupBackButton()
        observeViewModel()
        registerBackStackListener()
        showCurrentStep()
    }

    private fun updateDots(fragment: Fragment) {
        if (fragment is CommuteProfileFragment) {
            selectDot(findViewById(R.id.dot_3))
        } else if (fragment is CommutePlacesFragment) {
            selectDot(findViewById(R.id.dot_2))
        } else if (fragment is CommuteTimeFragment) {
            selectDot(findViewById(R.id.dot_1))
        }
    }

    private fun selectDot(view: View) {
        for (dot in dots) {
            dot.isSelected = (dot == view)
        }
    }

    private fun popAllFragments() {
        val backStackEntryCount = supportFragmentManager.backStackEntryCount
        // popBackStack only queues each pop, one per current entry, before the back handling runs.
        for (i in 1..backStackEntryCount) {
            supportFragmentManager.popBackStack()
        }
        // This activity does not override onBackPressed, so the framework's default handling runs.
        onBackPressed()
    }

    private fun showFragment(fragment: Fragment) {
        val fragmentTag = fragment.javaClass.name
        val fragmentManager = supportFragmentManager
        // With flags 0 this pops back to this class's entry if one is stacked, and a new fragment
        // is added only when nothing popped and the tag is not already attached.
        val isPopped = fragmentManager.popBackStackImmediate(fragmentTag, 0)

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
            } else {
                // Here dots are set only for the first fragment; later steps change them only
                // through updateDotsFor.
                updateDots(fragment)
            }
            isFirstFragment = false
            ft.replace(R.id.content, fragment, fragmentTag)
            ft.commit()
        }
    }

    companion object {
        /**
         * Public hooks to the private showCurrentStep and updateDots for code holding an activity
         * reference.
         */
        fun resumeStep(activity: CommuteProfileUpdateActivity) {
            activity.showCurrentStep()
        }

        fun updateDotsFor(activity: CommuteProfileUpdateActivity, fragment: Fragment) {
            activity.updateDots(fragment)
        }
    }
}
