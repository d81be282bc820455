/*
 * Shows the shared ride base screen, bound to the activity-scoped ProfileViewModel and the user
 * stored in preferences. When the activity is created, setupViewModel hands that user to routeUser
 * and binds both to the layout. It then relabels the next button to match the host. The update
 * activity gets the update text, and the other profile activity gets the share-ride text. Any
 * other host leaves the label as it is.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.binding.ShareBaseBinding
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.presenter.ProfileViewModel
import com.symerex.raye7fen.presenter.ProfileViewModelFactory

class CommuteProfileFragment : Fragment() {

    lateinit var viewModel: ProfileViewModel
    lateinit var sharedPrefs: AppPreferences

    private var binding: ShareBaseBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sharedPrefs = AppPreferences.getInstance(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_base, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViewModel()
        setupAdditional()
    }

    private fun setupViewModel() {
        val activity = activity!!
        val viewModelFactory = ProfileViewModelFactory(resources, sharedPrefs)
        viewModel = ViewModelProviders.of(activity, viewModelFactory).get(ProfileViewModel::class.java)
        val user = sharedPrefs.user
        // Throws if preferences hold no user, so a user must be saved before this screen opens.
        viewModel.routeUser(user!!)
        binding?.presenter = viewModel
        binding?.user = user
        // The button label depends on which flow hosts this fragment
        if (activity is CommuteProfileUpdateActivity) {
            // The fragment view already exists here, because onCreateView runs before
            // onActivityCreated.
            val btn = requireView().findViewById<Button>(R.id.btn_next)
            btn.text = resources.getString(R.string.update)
        } else if (activity is CommunteProfileActivity) {
            val btn = requireView().findViewById<Button>(R.id.btn_next)
            btn.text = resources.getString(R.string.share_ride)
        }
    }

    private fun setupAdditional() {}
}
