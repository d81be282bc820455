/*
 * Hosts the invite screen. It builds the view model from the stored preferences and the app
 * resources. It wires the back icon, the name and email boxes and the invite button to small
 * listener classes, and binds each view-model event to an observer that updates one view. User
 * input flows from the watchers and the click listener into the view model, and results flow back
 * through the observed events.
 */
package com.symerex.raye7fen.ui.feature.invitecommunity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog
import kotlinx.android.synthetic.main.activity_invite_community.*

class InviteCommunityActivity : AppCompatActivity() {
    lateinit var viewModel: InviteCommunityViewModel
    lateinit var progressDialog: CustomeProgressDialog
    lateinit var sharedPrefs: AppPreferences

    private fun initData() {
        sharedPrefs = AppPreferences.getInstance(this)
        progressDialog = CustomeProgressDialog(this)
        viewModel = ViewModelProviders.of(this).get(InviteCommunityViewModel::class.java)
        viewModel.initialize(sharedPrefs)
        viewModel.initResources(resources)
    }

    private fun bindListeners() {

        iv_back.setOnClickListener(InviteBackClickListener(this))

        et_name.addTextChangedListener(InviteNameWatcher(this))
        et_email.addTextChangedListener(InviteEmailWatcher(this))

        btn_invite.setOnClickListener(InviteSubmitClickListener(this))
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this, ProgressDialogObserver(this))
        viewModel.error.observe(this, ErrorObserver(this))
        viewModel.emailValid.observe(this, InviteButtonObserver(this))
        viewModel.inviteEnabled.observe(this, DomainWarningObserver(this))
        viewModel.invitedCount.observe(this, InvitedCountObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_community)

        // initData must run before the next two steps, because the listeners and observers read
        // the lateinit viewModel and progressDialog. setContentView must come first so the
        // synthetic view references resolve.
        initData()
        bindListeners()
        observeViewModel()
    }
}
