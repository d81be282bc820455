/*
 * Form step where the user picks a home address with the Places PlacePicker and continues with the
 * updated profile. onAttach takes the host as the UserSelectionListener and gets the preferences.
 * onActivityCreated then builds the shared activity-scoped ProfileViewModel, loads the stored
 * profile's home address into it, binds both to the layout, wires the clicks and observes
 * validation messages. A picked place is written to profile.home and passed to the view model.
 * ContinueClickListener then hands the profile to the host.
 */
package com.symerex.raye7fen.ui.feature.updateuser.completesignup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.libraries.places.compat.ui.PlacePicker
import com.symerex.raye7fen.R
import com.symerex.raye7fen.binding.ProfileCardBinding
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.model2.UserLocation
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.presenter.ProfileViewModel
import com.symerex.raye7fen.presenter.ProfileViewModelFactory
import com.symerex.raye7fen.presenter.UserSelectionListener
import kotlinx.android.synthetic.main.profile_card.*

/**
 * Complete signup step that lets the user pick a home address
 */
class CompleteUserFormFragment : Fragment() {

    // Set by casting the host context in onAttach; a host that does not implement
    // UserSelectionListener throws ClassCastException there.
    var listener: UserSelectionListener? = null
        private set
    // Null until onCreateView inflates the layout, hence the safe calls in setupViewModel.
    private var binding: ProfileCardBinding? = null
    lateinit var viewModel: ProfileViewModel
    // Assigned in onAttach, which runs before onActivityCreated reads it.
    lateinit var sharedPrefs: AppPreferences
    // The same object is bound to the layout, edited when a place is picked and passed on by
    // ContinueClickListener.
    var profile: UserProfile? = null
        private set
    // Matched in onActivityResult to pick out the place picker's result.
    private val placeRequestCode = 1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViewModel()
        setupClickListeners()
        observeAddress()
    }

    /**
     * Handle click
     */
    private fun setupClickListeners() {
        // These views are looked up through the activity, so they must be attached to its view
        // tree by onActivityCreated.
        activity?.findViewById<Button>(R.id.btn_continue)?.setOnClickListener(ContinueClickListener(this))
        activity?.findViewById<TextView>(R.id.tv_place)?.setOnClickListener(PlaceClickListener(this))
        help_iv.setOnClickListener(HelpClickListener(this))
    }

    /**
     * Setup the view model of this fragment
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(activity!!, ProfileViewModelFactory(resources, sharedPrefs)).get(ProfileViewModel::class.java)
        // A fresh UserProfile stands in when nothing is stored, so profile is non-null for the !!
        // below.
        profile = sharedPrefs.user ?: UserProfile()
        viewModel.loadHomeAddress(profile!!)
        binding?.setPresenter(viewModel)
        binding?.user = profile

    }

    fun observeAddress() {
        viewModel.messageEvent.observe(this, MessageObserver(this))
    }



    //open place picker
    fun launchPlacePicker() {
        // The place field stays unclickable while the picker is open, so taps cannot start a
        // second picker.
        activity?.findViewById<TextView>(R.id.tv_place)?.isClickable = false
        val intentBuilder = PlacePicker.IntentBuilder()
        startActivityForResult(intentBuilder.build(activity!!), placeRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == placeRequestCode) {
            // The field is re-enabled for any result code, including a cancel.
            activity?.findViewById<TextView>(R.id.tv_place)?.isClickable = true
            if (resultCode == Activity.RESULT_OK) {
                val place = PlacePicker.getPlace(requireContext(), data)
                // Stores the place's name, latitude and longitude as the home location before the
                // view model is told of the selection.
                profile?.home = UserLocation(place.name.toString(), place.latLng.latitude, place.latLng.longitude)
                viewModel.onPlaceSelected(place, ProfileViewModel.PlaceType.HOME)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as UserSelectionListener
        sharedPrefs = AppPreferences.getInstance(context)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.profile_card, container, false)
        return binding?.root
    }
}
