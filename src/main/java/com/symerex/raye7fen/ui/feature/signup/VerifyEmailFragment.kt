/*
 * Shows the email-verification step of signup. onAttach takes the SignupView host, onCreateView
 * inflates the layout and binds the activity-scoped SignupViewModel, and onActivityCreated wires
 * the click listeners and fills user_email. The listener classes call back into this fragment
 * through its public listener, openMailApp and the synthetic view references.
 */
package com.symerex.raye7fen.ui.feature.signup

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.binding.SignUpFragmentBinding
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.ui.feature.base.ViewModelFactory
import kotlinx.android.synthetic.main.fragment_verify_email.*

class VerifyEmailFragment : Fragment() {

    var listener: SignupView? = null
        // Set only in onAttach, from a host that must implement SignupView.
        private set
    private var viewModel: SignupViewModel? = null
    // Assigned in initViewModel from onCreateView, so it is ready by onActivityCreated. Reading it
    // earlier throws UninitializedPropertyAccessException.
    lateinit var sharedPrefs: SharedPrefs
    private var binding: SignUpFragmentBinding? = null

    private fun setupListeners(){
        // tv_openMail is looked up on the activity, not through the fragment's synthetic views. If
        // it is absent, no listener is set.
        activity?.findViewById<Button>(R.id.tv_openMail)
            ?.setOnClickListener(OpenMailListener(this))
        tv_reEnterMail.setOnClickListener(ReEnterEmailListener(this))
        fbLayout.setOnClickListener(FacebookLoginClickListener(this))
        // Lets the host configure btn_fbLogin, which FacebookLoginClickListener clicks
        // programmatically.
        listener?.setupFbLogin(btn_fbLogin)
        verify_later_tv.setOnClickListener(VerifyLaterClickListener(this))
    }

    private fun initViewModel() {
        sharedPrefs = SharedPrefs.getInstance(context)
        viewModel = ViewModelProviders.of(activity!!, ViewModelFactory(sharedPrefs)).get(SignupViewModel::class.java)
        binding?.fragment = viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupListeners()
        // Shows the subscriptionProof that SubscribeEmailCallback stored in the user's pending
        // subscription.
        user_email.text = sharedPrefs.getUser().pendingSubscription.subscriptionProof
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as SignupView

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_email, container, false)
        initViewModel()
        return binding?.root
    }


    fun openMailApp() {
        // The intent names an explicit component, so only that one app can handle it, not any mail
        // client.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setClassName("com.google.android.gm", "com.google.android.gm.ConversationListActivity")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No mail app to open; ignore.
        }

    }

}
