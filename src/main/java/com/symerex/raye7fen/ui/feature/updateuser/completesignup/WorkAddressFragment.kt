/*
 * Lets the user choose a work address with the compat PlacePicker and records it on the user
 * passed in the arguments. onCreateView inflates the binding and calls setupUser, which gets the
 * activity-scoped ProfileViewModel. onActivityCreated then wires the click listeners and
 * subscribes toasts to the view model's messages. Tapping tv_openPlace disables it and launches
 * the picker. onActivityResult re-enables it and, on RESULT_OK, saves the place to user.work and
 * notifies the view model. onAttach must set sharedPrefs before onCreateView runs.
 */
package com.symerex.raye7fen.ui.feature.updateuser.completesignup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.libraries.places.compat.Place
import com.google.android.libraries.places.compat.ui.PlacePicker
import com.symerex.raye7fen.R
import com.symerex.raye7fen.binding.ActionItemBinding
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.model2.UserLocation
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.presenter.ProfileViewModel
import com.symerex.raye7fen.presenter.ProfileViewModelFactory
import com.symerex.raye7fen.presenter.UserSelectionListener

class WorkAddressFragment : Fragment() {

    private var binding: ActionItemBinding? = null

    private var listener: UserSelectionListener? = null

    private var viewModel: ProfileViewModel? = null
    private var sharedPrefs: AppPreferences? = null
    private var user: UserProfile? = null
    /**
     * Result deliveries are matched against this code, so it must be the same in openPlacePicker
     * and onActivityResult.
     */
    private val placePickerRequestCode = 1

    private fun setupClickListeners() {
        var place = activity?.findViewById<TextView>(R.id.tv_openPlace)
        place?.setOnClickListener(OpenPlacePickerListener(this))
        val help = requireView().findViewById<ImageView>(R.id.help_iv)
        help.setOnClickListener(WorkAddressHelpClickListener(this))
    }

    private fun setupUser() {
        // The "user" argument must hold a serialized UserProfile. If it is missing, user is null
        // and the !! on loadWorkAddress throws.
        user = arguments?.getSerializable("user") as UserProfile?
        viewModel = ViewModelProviders.of(
                activity!!,
                ProfileViewModelFactory(resources, sharedPrefs!!)
        ).get(ProfileViewModel::class.java)
        viewModel?.loadWorkAddress(user!!)
        binding?.viewModel = viewModel
        binding?.user = user
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so viewModel is already set when observeErrors subscribes.
        setupClickListeners()
        observeErrors()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == placePickerRequestCode) {
            //set clickability to true after coming from the PlacePicker activity
            var place = activity?.findViewById<TextView>(R.id.tv_openPlace)
            // The field is re-enabled for every result code, so cancelling the picker still leaves
            // it tappable.
            place?.setClickable(true)
            if (resultCode == Activity.RESULT_OK) {
                val place: Place = PlacePicker.getPlace(requireContext(), data)
                // The picked place becomes a UserLocation of name, latitude and longitude. If user
                // is null the assignment is skipped.
                user?.work = UserLocation(
                        place.name.toString(),
                        place.latLng.latitude,
                        place.latLng.longitude
                )
                // The view model is told about the place with PlaceType.WORK, so it can update its
                // own state from the same pick.
                viewModel?.onPlaceSelected(place, ProfileViewModel.PlaceType.WORK)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as UserSelectionListener
        sharedPrefs = AppPreferences.getInstance(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater,
                R.layout.work_address_layout, container, false)
        setupUser()
        return binding?.root
    }

    fun observeErrors() {
        // The observer is tied to the fragment's lifecycle, so toasts stop being delivered once
        // the fragment is destroyed.
        viewModel?.messageEvent?.observe(this, WorkAddressToastObserver<Int>(this))
    }

    fun openPlacePicker() {
        //change clickability to false here
        var place = activity?.findViewById<TextView>(R.id.tv_openPlace)
        // Disabling the field stops repeated taps from launching a second picker before a result
        // comes back.
        place?.setClickable(false)
        val intentBuilder = PlacePicker.IntentBuilder()
        // The fragment's own startActivityForResult is used so the result reaches this fragment's
        // onActivityResult.
        startActivityForResult(intentBuilder.build(activity!!),
                placePickerRequestCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
