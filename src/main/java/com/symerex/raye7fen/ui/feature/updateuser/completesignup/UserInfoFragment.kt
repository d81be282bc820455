/*
 * Binds the stored user profile and a shared ProfileViewModel to the signup user-info layout.
 * onAttach gets AppPreferences and takes the host as UserSelectionListener. onCreateView inflates
 * the binding, and onActivityCreated then creates the view model and loads names, so sharedPrefs
 * and binding exist by that point.
 */
package com.symerex.raye7fen.ui.feature.updateuser.completesignup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.binding.SignUpFormBinding2
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.presenter.ProfileViewModel
import com.symerex.raye7fen.presenter.ProfileViewModelFactory
import com.symerex.raye7fen.presenter.UserSelectionListener

class UserInfoFragment : Fragment() {

    private var binding: SignUpFormBinding2? = null

    private var listener: UserSelectionListener? = null
    lateinit var viewModel: ProfileViewModel
    lateinit var sharedPrefs: AppPreferences

    private fun setupViewModel() {
        // Scoping to the activity gives every fragment in that activity the same view model
        // instance. The factory is used only when no instance exists yet.
        viewModel = ViewModelProviders.of(
                activity!!,
                ProfileViewModelFactory(resources, sharedPrefs)
        ).get(ProfileViewModel::class.java)
        var user: UserProfile? = sharedPrefs.user

        // A user must already be stored in preferences, or !! throws here.
        viewModel.loadNames(user!!)
        binding?.viewModel = viewModel
        binding?.user = user
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sharedPrefs = AppPreferences.getInstance(context)
        // The cast throws ClassCastException unless the host implements UserSelectionListener.
        listener = context as UserSelectionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.complete_signup_user_info_layout, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
