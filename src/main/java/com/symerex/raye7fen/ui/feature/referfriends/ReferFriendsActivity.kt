/*
 * Hosts the refer-friends screen. On create, it loads the session prefs and the view model, shows
 * the stored referral code, and starts the referral settings request. It then attaches observers
 * to the view model's four streams and sets click listeners on the share buttons. Listeners and
 * observers are given the activity itself and read or write its fields directly.
 * ReferralStatsObserver sets textToShare only after a successful, non-null response.
 */
package com.symerex.raye7fen.ui.feature.referfriends

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.SessionPrefs
import com.symerex.raye7fen.ui.feature.base.ViewModelFactory

class ReferFriendsActivity : AppCompatActivity() {

    /**
     * Written by ReferralStatsObserver and read by the WhatsApp, Messenger and Facebook listeners.
     */
    internal lateinit var textToShare: String
    lateinit var sharedPrefs: SessionPrefs
    lateinit var viewModel: ReferFriendsViewModel

    private fun initData() {
        sharedPrefs = SessionPrefs.getInstance(this)
        // ViewModelProviders keeps the view model across configuration changes. Because onCreate
        // runs again after a rotation, the same view model issues a new fetch each time.
        viewModel =
            ViewModelProviders.of(this, ViewModelFactory(sharedPrefs)).get(ReferFriendsViewModel::class.java)

        findViewById<TextView>(R.id.referral_code_tv).text = sharedPrefs.user.referralCode
        viewModel.fetchReferral()
    }

    private fun setupClickListeners() {
        findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener(BackClickListener(this))

        findViewById<ImageView>(R.id.whats_app_button)
            .setOnClickListener(WhatsAppClickListener(this))

        findViewById<ImageView>(R.id.messenger_button)
            .setOnClickListener(MessengerClickListener(this))

        findViewById<ImageView>(R.id.facebook_button)
            .setOnClickListener(FacebookClickListener(this))

        findViewById<ImageView>(R.id.share_button)
            .setOnClickListener(ShareClickListener(this))
    }

    private fun observeViewModel() {
        // Each stream drives one UI concern: the shimmer for loading, the error display, toasts
        // for server messages, and the filled-in referral text.
        viewModel.loadingLiveData.observe(this, ShimmerStateObserver(this))
        viewModel.errorLiveData.observe(this, ErrorObserver(this))
        viewModel.messageLiveData.observe(this, ToastObserver(this))
        viewModel.referralLiveData.observe(this, ReferralStatsObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refer_friends)
        initData()
        observeViewModel()
        setupClickListeners()
    }

    companion object
}
