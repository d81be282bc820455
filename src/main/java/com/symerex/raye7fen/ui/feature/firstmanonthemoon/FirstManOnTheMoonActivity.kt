package com.symerex.raye7fen.ui.feature.firstmanonthemoon

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog
import com.symerex.raye7fen.ui.feature.home.HomeActivity

/**
 * Waiting screen for a user whose community is not open yet: it shows how many colleagues have
 * joined out of the number that opens the community, registers the push token, and signs in
 * again on request. Once the stored community is visible it goes on to home.
 * Extras: "numOfUsers" and "total" (ints); without them the stored community's numbers show.
 */
class FirstManOnTheMoonActivity : AppCompatActivity(), FirstManCallback {
    lateinit var viewModel: FirstManOnTheMoonViewModel
        private set
    var progressDialog: CustomeProgressDialog? = null
        private set
    private var prefs: AppPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first_man_on_the_moon)
        prefs = AppPreferences.getInstance(this)
        progressDialog = CustomeProgressDialog(this)
        viewModel = ViewModelProviders.of(this).get(FirstManOnTheMoonViewModel::class.java)
        // Must come first: the view model reads the preferences in every request.
        viewModel.setPreferences(prefs!!)

        val community = prefs?.user?.communities?.firstOrNull()
        showUsers(intent.getIntExtra("numOfUsers", community?.userNumber ?: 0),
                intent.getIntExtra("total", community?.communityUnlockedNumber ?: 0))
        findViewById<Button>(R.id.btn_refresh).setOnClickListener(RefreshClickListener(this))

        viewModel.tokenLoading.observe(this, FirstManLoadingObserver(this))
        viewModel.submitLoading.observe(this, FirstManLoadingObserver(this))
        viewModel.dismissSignal.observe(this, FirstManLoadingObserver(this))
        viewModel.successSignal.observe(this, FirstManSuccessObserver(this))
        viewModel.errorSignal.observe(this, FirstManErrorObserver(this))
        viewModel.fetchPushToken()
    }

    /**
     * The progress dialog shows while the token update or the sign-in is running.
     */
    internal fun updateProgress() {
        if (viewModel.tokenLoading.value == true || viewModel.submitLoading.value == true)
            progressDialog?.show()
        else
            progressDialog?.dismiss()
    }

    internal fun showUsers(numOfUsers: Int, total: Int) {
        findViewById<TextView>(R.id.tv_users).text = getString(R.string.first_man_users, numOfUsers, total)
        val bar = findViewById<ProgressBar>(R.id.pb_users)
        bar.max = total
        bar.progress = numOfUsers
    }

    internal fun rootView(): View = findViewById(android.R.id.content)

    /**
     * Called after a successful sign-in has stored the fresh user: a visible community opens home,
     * otherwise the new numbers show.
     */
    override fun onFinished() {
        val community = prefs?.user?.communities?.firstOrNull() ?: return
        if (community.visible) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
        } else {
            showUsers(community.userNumber, community.communityUnlockedNumber)
        }
    }
}
