/*
 * Shows the user's stored home and work places and two formatted profile figures, lets the user
 * replace either place through PlacePicker, and passes the edited profile to a ProfileViewModel
 * shared with the host activity. onAttach loads the preferences, and onActivityCreated then runs
 * initUserData, setupMapButtons and observeViewModel in that order, so the view model and user
 * exist before any listener or observer can touch them. A map button calls openPlacePicker with
 * its request code. onActivityResult writes the picked place into the held user and notifies the
 * view model. The next button hands that user to updateUserIfChanged. saveSuccess also decides
 * whether the map buttons are enabled.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.libraries.places.compat.ui.PlacePicker
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.model2.UserLocation
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.presenter.ProfileViewModel
import com.symerex.raye7fen.presenter.ProfileViewModelFactory
import kotlinx.android.synthetic.main.fragment_places.*

class CommutePlacesFragment : Fragment() {
    // The two request codes must differ, because onActivityResult uses them to tell which picker
    // returned.
    internal val homeRequestCode = 101
    internal val workRequestCode = 102
    lateinit var viewModel: ProfileViewModel
    lateinit var user: UserProfile
    lateinit var homePlace: UserLocation
    lateinit var workPlace: UserLocation
    // This is set in onAttach, which runs before onActivityCreated, so initUserData can read it.
    lateinit var sharedPrefs: AppPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_places, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sharedPrefs = AppPreferences.getInstance(context)
    }

    private fun initUserData() {
        // Scoping to the activity gives every fragment in that activity the same ProfileViewModel
        // instance, and it needs the fragment to be attached.
        viewModel = ViewModelProviders.of(activity!!, ProfileViewModelFactory(resources, sharedPrefs)).get(ProfileViewModel::class.java)
        user = sharedPrefs.user
        // A missing home or work place leaves the label empty instead of failing.
        tv_home_location.text = user.home?.name
        tv_work_location.text = user.work?.name
        // The two-argument Html.fromHtml overload exists only from API 24, so older devices use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            yearly_revenue.text = Html.fromHtml(getString(R.string.yearly_revenue, user.yearlyRevenue), Html.FROM_HTML_MODE_LEGACY)
            price_comparison.text = Html.fromHtml(getString(R.string.price_comparison, user.priceComparison), Html.FROM_HTML_MODE_LEGACY)
        } else {
            yearly_revenue.text = Html.fromHtml(getString(R.string.yearly_revenue, user.yearlyRevenue))
            price_comparison.text = Html.fromHtml(getString(R.string.price_comparison, user.priceComparison))
        }
        workPlace = user.work
        homePlace = user.home
        // The resolved addresses come back through homeAddressEvent and workAddressEvent, which
        // observeViewModel subscribes to right after this.
        viewModel.loadHomeAddress(user)
        viewModel.loadWorkAddress(user)
        // The label depends on the host: save in the update flow, next in the setup flow, and any
        // other host keeps the layout's text.
        if (activity is CommuteProfileUpdateActivity) {
            btn_nxt.text = resources.getString((R.string.btn_save_update))

        } else if (activity is CommunteProfileActivity) {
            btn_nxt.text = resources.getString((R.string.btn_next))
        }
    }


    private fun setupMapButtons() {
        iv_home_map.setOnClickListener(HomeMapClickListener(this))
        iv_work_map.setOnClickListener(WorkMapClickListener(this))
        btn_nxt.setOnClickListener(NextButtonClickListener(this))
    }


    private fun observeViewModel() {
        // Binding to viewLifecycleOwner ends these observers when the view is destroyed, so they
        // never write to views that are gone.
        viewModel.saveSuccess.observe(viewLifecycleOwner, MapButtonsEnabledObserver(this))
        viewModel.messageEvent.observe(viewLifecycleOwner, ErrorMessageObserver(this))
        viewModel.homeAddressEvent.observe(viewLifecycleOwner, HomeLocationObserver(this))
        viewModel.workAddressEvent.observe(viewLifecycleOwner, WorkLocationObserver(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUserData()
        setupMapButtons()
        observeViewModel()
    }

    internal fun openPlacePicker(requestCode: Int) {
        // Setting false disables both map buttons through MapButtonsEnabledObserver while the
        // picker is open, which stops a second launch.
        viewModel.saveSuccess.value = false
        val builder = PlacePicker.IntentBuilder()
        startActivityForResult(builder.build(activity), requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The buttons are re-enabled on every return, including a cancelled one, before the data
        // is checked.
        viewModel.saveSuccess.value = true
        // Null data, a result other than RESULT_OK, or an unknown request code each leave the user
        // unchanged.
        if (data != null) {
            val place = PlacePicker.getPlace(context, data)
            if (resultCode == Activity.RESULT_OK && requestCode == homeRequestCode) {
                // Only the in-memory user changes here, and nothing is saved until the next button
                // calls updateUserIfChanged.
                user.home = UserLocation(place.name.toString(), place.latLng.latitude, place.latLng.longitude)
                viewModel.onPlaceSelected(place, ProfileViewModel.PlaceType.HOME)
            } else if (resultCode == Activity.RESULT_OK && requestCode == workRequestCode) {
                user.work = UserLocation(place.name.toString(), place.latLng.latitude, place.latLng.longitude)
                viewModel.onPlaceSelected(place, ProfileViewModel.PlaceType.WORK)
            }
        }
    }

}
