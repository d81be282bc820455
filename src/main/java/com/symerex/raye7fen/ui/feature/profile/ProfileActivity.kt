/*
 * Shows another user's profile for the id passed in the intent extra. onCreate inflates the
 * layout, gets ProfileViewModel through ViewModelFactory and starts the load. It then attaches one
 * observer each to the loading, error, message and profile events. ProfileObserver reaches the
 * private bindProfile through the static renderProfile. Binding fills in text and only switches
 * badge and mode views to VISIBLE.
 */
package com.symerex.raye7fen.ui.feature.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.model2.TripMode
import com.symerex.raye7fen.data.model2.UserProfile
import com.symerex.raye7fen.ui.feature.base.ViewModelFactory

class ProfileActivity : AppCompatActivity() {

    /**
     * Set in initViewModel and read by observeViewModel, so initViewModel must run first or the
     * lateinit access throws.
     */
    lateinit var viewModel: ProfileViewModel
    lateinit var sharedPrefs: AppPreferences

    private fun initViewModel() {
        sharedPrefs = AppPreferences.getInstance(this)
        // ViewModelProviders keeps the same ProfileViewModel across configuration changes, so
        // after a rotation the existing instance is reused and loadProfile runs again from
        // onCreate.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(sharedPrefs))
            .get(ProfileViewModel::class.java)
        // Without the user_id_extra key the screen leaves via onBackPressed. onCreate still goes
        // on afterwards, which works because viewModel is already assigned.
        if (intent.hasExtra("user_id_extra"))
            viewModel.loadProfile(intent.getIntExtra("user_id_extra", 0))
        else onBackPressed()
    }

    private fun setupListeners() {
        findViewById<ImageView>(R.id.back_iv)
            .setOnClickListener(BackClickListener(this))
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this, LoadingObserver(this))
        viewModel.error.observe(this, ErrorObserver(this))
        viewModel.message.observe(this, MessageObserver(this))
        viewModel.profile.observe(this, ProfileObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById, and the view model must exist before
        // observers attach, hence this order.
        setContentView(R.layout.user_profile)
        initViewModel()
        observeViewModel()
        setupListeners()
    }

    //view code
    private fun bindProfile(user: UserProfile) {
        // Glide shows user_ic while the picture loads and also if it fails.
        Glide.with(this).load(user.profilePicture)
            .apply(RequestOptions().placeholder(R.drawable.user_ic).error(R.drawable.user_ic))
            .into(findViewById<ImageView>(R.id.user_img))
        findViewById<TextView>(R.id.user_name).text = user.name
        // Badge views are only ever set to VISIBLE here and nothing resets them, so a second bind
        // keeps badges shown by the first.
        if (user.isPhoneVerified) {
            findViewById<ImageView>(R.id.phone_v_iv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.phone_v_tv).visibility = View.VISIBLE
        }
        if (user.isFacebookVerified) {
            findViewById<ImageView>(R.id.fb_v_iv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.fb_v_tv).visibility = View.VISIBLE
        }
        // Any non-null verifiedBy shows the community badge and puts its text in
        // user_community_tv.
        if (user.verifiedBy != null) {
            findViewById<ImageView>(R.id.comm_v_iv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.comm_v_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.user_community_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.user_community_tv).text = user.verifiedBy
        }
        findViewById<TextView>(R.id.from_area_tv).text = user.from
        findViewById<TextView>(R.id.to_area_tv).text = user.to
        if (user.kilos > 0) {
            // Reached only for kilos above 0. For example, 12 writes "12" and shows both views,
            // while 0 leaves them as the layout has them.
            findViewById<TextView>(R.id.kilos_tv).text = user.kilos.toString()
            findViewById<TextView>(R.id.kilos_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.kilos_in_car_tv).visibility = View.VISIBLE
        }
        // BOTH shows both mode icons plus rotating_tv; any value outside the three cases changes
        // nothing.
        when (user.mode) {
            TripMode.DRIVER_ONLY -> {
                findViewById<ImageView>(R.id.driver_mode_iv).visibility = View.VISIBLE
            }
            TripMode.PASSENGER_ONLY -> {
                findViewById<ImageView>(R.id.passenger_mode_iv).visibility = View.VISIBLE
            }
            TripMode.BOTH -> {
                findViewById<ImageView>(R.id.passenger_mode_iv).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.driver_mode_iv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.rotating_tv).visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Static entry point that lets ProfileObserver reach the private bindProfile.
         */
        @JvmStatic
        fun renderProfile(view: ProfileActivity, user: UserProfile) {
            view.bindProfile(user)
        }
    }

}
