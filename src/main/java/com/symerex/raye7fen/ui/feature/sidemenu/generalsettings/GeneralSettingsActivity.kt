/*
 * Runs the general settings screen for notification muting, phone hiding, same-gender matching and
 * logout. onCreate sets the layout, then initViews creates the shared prefs, progress dialog and
 * view model that the separate listener and observer classes reach through this activity's public
 * fields, so that order must hold. Switch taps go through companion functions to private handlers,
 * which either open a confirmation dialog or send a settings request to the view model. Results
 * come back through the LiveData observers registered in observeViewModel.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.google.firebase.iid.FirebaseInstanceId
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.matching2.MatchingSetting
import com.symerex.raye7fen.matching2.MatchingSettingRequest
import com.symerex.raye7fen.matching2.MatchingType
import com.symerex.raye7fen.matching2.UserSettingRequest
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog
import com.symerex.raye7fen.ui.feature.base.ViewModelFactory
import com.symerex.raye7fen.ui.feature.sidemenu.SideMenuViewModel
import com.symerex.raye7fen.ui.feature.splash.SplashActivity
import com.symerex.raye7fen.ui.popups.ActionDialog

/**
 * Also acts as the period picker's callback: onDaysSelected sends a mute request and cancel
 * unchecks the notifications switch.
 */
class GeneralSettingsActivity : AppCompatActivity(), PeriodPickerDialog.PeriodPickerCallback {

    /**
     * lateinit fields throw if read before initViews sets them, so listeners and observers must
     * only touch them after onCreate has run initViews.
     */
    lateinit var sharedPrefs: SharedPrefs
    lateinit var progressDialog: CustomeProgressDialog

    lateinit var viewModel: SideMenuViewModel

    /**
     * These functions let the listener classes reach the private handlers of the activity instance
     * they hold.
     */
    companion object {

        fun restartSession(activity: GeneralSettingsActivity) {
            activity.clearSessionAndRestart()

        }

        fun onNotificationsSwitchClicked(activity: GeneralSettingsActivity) {
            activity.onNotificationsSwitchChanged()
        }

        fun onPhoneSwitchClicked(activity: GeneralSettingsActivity) {
            activity.onPhoneSwitchChanged()
        }

        fun onLogoutClicked(activity: GeneralSettingsActivity) {
            activity.logout()
        }
    }

    private fun onPhoneSwitchChanged() {
        val phoneSwitch = findViewById<Switch>(R.id.phone_switch)

        // isChecked already holds the new state after the tap. Turning hiding on needs
        // confirmation; the dialog is built with cancelable = false, and its cancel button puts
        // the switch back through PhoneSwitchResetListener.
        if (phoneSwitch.isChecked) {
            ActionDialog(
                this, getString(R.string.hide_phone_warning),
                getString(R.string.cancel),
                PhoneSwitchResetListener(this),
                getString(R.string.confirm_settings_change),
                HidePhoneOnClickListener(this),
                cancelable = false
            ).show()
        } else {
            AnalyticsManager.getInstance(this).logEventWithParams("hide_phone_off")
            // Turning hiding off is sent immediately, with a day count of 0 and the flag false.
            viewModel.updateUserSettings(
                UserSettingRequest(
                    MatchingSetting(
                        0,
                        false,
                        MatchingType.HIDE_PHONE
                    )
                )
            )
        }
    }

    /**
     * Must run before setupListeners and observeViewModel, since both rely on the fields set here.
     */
    private fun initViews() {

        sharedPrefs = SharedPrefs.getInstance(this)
        progressDialog = CustomeProgressDialog(this)

        // The factory receives sharedPrefs; ViewModelProviders keeps the same view model for this
        // activity across configuration changes.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(sharedPrefs)).get(SideMenuViewModel::class.java)

        // Loading starts before the observers are attached; LiveData hands its latest value to an
        // observer when it is registered, so the later registration still sees the result.
        viewModel.loadItems()

        // Any gender value other than exactly "male" gets the female label.
        if (sharedPrefs.user.gender == "male") findViewById<TextView>(R.id.tv_same_gender).text =
            getString(R.string.same_gender_male_label)
        else findViewById<TextView>(R.id.tv_same_gender).text =
            getString(R.string.same_gender_female_label)

        val switchGender = findViewById<Switch>(R.id.gender_switch)
        // The switch starts from the stored flag; both same-gender cancel paths restore this same
        // value.
        switchGender.isChecked = sharedPrefs.user.isSameGender

    }

    /**
     * Each listener keeps a reference to this activity and calls back into it.
     */
    private fun setupListeners() {

        findViewById<ImageView>(R.id.iv_close).setOnClickListener(BackClickListener(this))
        findViewById<TextView>(R.id.tv_logout).setOnClickListener(LogoutClickListener(this))
        findViewById<Switch>(R.id.notifications_switch).setOnClickListener(NotificationsSwitchClickListener(this))
        findViewById<Switch>(R.id.phone_switch).setOnClickListener(PhoneSwitchClickListener(this))
        findViewById<Switch>(R.id.gender_switch).setOnClickListener(GenderSwitchClickListener(this))

    }

    /**
     * Observers are bound to this activity's lifecycle, so they get updates only while it is at
     * least started and are removed when it is destroyed.
     */
    private fun observeViewModel() {
        viewModel.loading.observe(this, LoadingStateObserver(this))
        viewModel.error.observe(this, ErrorObserver(this))
        viewModel.toastMessage.observe(this, ToastObserver(this))
        viewModel.tokenUpdated.observe(this, FailureObserver(this))
        viewModel.matchingSettingUpdated.observe(this, NotificationsToggleObserver(this))
        viewModel.items.observe(this, NotificationSettingsObserver(this))
        viewModel.user.observe(this, GenderObserver(this))
        viewModel.userSettingUpdated.observe(this, PhoneToggleObserver(this))


    }

    /**
     * Shows the progress dialog, then requests the Firebase instance ID asynchronously;
     * FcmTokenListener receives the completed task.
     */
    private fun logout() {
        AnalyticsManager.getInstance(this@GeneralSettingsActivity).logEventWithParams("logout")
        progressDialog.show()
        val instanceId = FirebaseInstanceId.getInstance()
        instanceId.instanceId.addOnCompleteListener(FcmTokenListener(this))
    }

    /**
     * Any failure while cancelling notifications is swallowed, so clearing user data and
     * restarting still go ahead.
     */
    private fun clearSessionAndRestart() {
        try {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        } catch (ignore: Exception) {
        }

        sharedPrefs.clearUserData()

        val intent = Intent(this, SplashActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes every existing activity in the task, so the splash
        // screen starts a fresh stack and back cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

    }

    private fun onNotificationsSwitchChanged() {
        val switch = findViewById<Switch>(R.id.notifications_switch)
        // Checked means muting: the period picker chooses the duration and reports back through
        // onDaysSelected or cancel.
        if (switch.isChecked) {

            PeriodPickerDialog(this, this).show()

        } else {

            // Unmuting is sent straight away with 0 days and the flag false.
            viewModel.updateMatchingSetting(
                MatchingSettingRequest(
                    MatchingSetting(
                        0,
                        false,
                        MatchingType.NOTIFICATION
                    )
                )

            )

            AnalyticsManager.getInstance(this@GeneralSettingsActivity).logEventWithParams("mute_notification_off")
        }
    }

    /**
     * Picker callback: unchecks the notifications switch and sends no request.
     */
    override fun cancel() {
        val switch = findViewById<Switch>(R.id.notifications_switch)
        switch.isChecked = false
    }

    /**
     * Picker callback: sends a mute for the chosen count, e.g. 7 becomes MatchingSetting(7, true,
     * NOTIFICATION).
     */
    override fun onDaysSelected(days: Int) {

        viewModel.updateMatchingSetting(
            MatchingSettingRequest(
                MatchingSetting(
                    days,
                    true,
                    MatchingType.NOTIFICATION
                )
            )
        )
    }

    /**
     * The layout must be set before initViews calls findViewById, and the fields initViews sets
     * are used by setupListeners and observeViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general_settings)

        initViews()
        setupListeners()
        observeViewModel()

    }
}
