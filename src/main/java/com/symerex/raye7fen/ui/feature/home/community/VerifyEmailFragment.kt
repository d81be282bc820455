/*
 * Shows the email verification screen for a pending subscription and routes its four controls to
 * listeners. sharedPrefs is set in onAttach, which runs before onActivityCreated, so
 * initViewModelAndEmail can copy the pending subscription's email into the user_email text. The
 * activity-scoped HomeViewModel is fetched in that same step. setUpListeners runs after it, so the
 * remove, resend, re-enter and continue listeners find both viewModel and sharedPrefs already set.
 */
package com.symerex.raye7fen.ui.feature.home.community

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.ui.feature.home.HomeViewModel

class VerifyEmailFragment : Fragment() {

    lateinit var viewModel: HomeViewModel
    lateinit var sharedPrefs: SharedPrefs

    private fun initViewModelAndEmail() {
        viewModel = ViewModelProviders.of(activity!!).get(HomeViewModel::class.java)
        view!!.findViewById<TextView>(R.id.user_email).text =
            sharedPrefs.user.pendingSubscription.email
    }

    private fun setUpListeners() {
        view!!.findViewById<ImageView>(R.id.remove_btn)
            .setOnClickListener(VerifyRemoveClickListener(this))
        view!!.findViewById<TextView>(R.id.resend_tv)
            .setOnClickListener(ResendEmailClickListener(this))
        view!!.findViewById<TextView>(R.id.re_enter_tv)
            .setOnClickListener(ReenterEmailClickListener(this))
        view!!.findViewById<Button>(R.id.continue_btn)
            .setOnClickListener(ContinueClickListener(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModelAndEmail()
        setUpListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_verify_email, container, false)
    }

    /**
     * The listeners read sharedPrefs straight from this fragment, so it is a public lateinit
     * field, filled here from the attaching context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        sharedPrefs = SharedPrefs.getInstance(context)
    }
}
