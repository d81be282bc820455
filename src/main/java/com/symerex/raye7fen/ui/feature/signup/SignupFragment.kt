/*
 * Runs the signup screen: it inflates a data-bound layout and binds the activity-scoped
 * SignupViewModel and the stored user profile to it. It also watches for invalid-email errors and
 * wires click listeners. The order matters: onAttach captures the SignupView host, onCreateView
 * sets up binding and ViewModel before observing, and onActivityCreated attaches listeners once
 * the synthetic view references resolve.
 */
package com.symerex.raye7fen.ui.feature.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.binding.SignUpBinding
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.ui.feature.base.ViewModelFactory
import kotlinx.android.synthetic.main.fragment_signup.*

class SignupFragment : Fragment() {

    // Obtained from the activity scope, so VerifyEmailFragment receives this same instance.
    private var viewModel: SignupViewModel? = null
    private var listener: SignupView? = null
    private var binding: SignUpBinding? = null

    private fun observeState() {
        // Invalid-email messages go to InvalidEmailObserver, tied to this fragment's lifecycle.
        viewModel?.emailErrorEvent?.observe(
            this,
            InvalidEmailObserver(
                this
            )
        )
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(activity!!, ViewModelFactory(SharedPrefs.getInstance(context)))
            .get(SignupViewModel::class.java)
        // Called on every view creation, because the activity-scoped instance outlives this
        // fragment.
        viewModel?.reset()
        binding?.viewModel = viewModel
        // Falls back to an empty UserProfile when no user is stored.
        binding?.user = SharedPrefs.getInstance(context).getUser() ?: UserProfile()
    }

    private fun setupClickListeners(){
        fbLayout.setOnClickListener(FbLoginClickListener(this))
        dont_have_email.setOnClickListener(DontHaveEmailClickListener(this))
        // Lets the host configure btn_fbLogin for login handling.
        listener?.setupFbLogin(btn_fbLogin)
        help_iv.setOnClickListener(InlineHelpClickListener(this))
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupClickListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement SignupView; any other host throws ClassCastException.
        listener = context as SignupView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup, container, false)
        setupViewModel()
        observeState()
        return binding?.root
    }
}
