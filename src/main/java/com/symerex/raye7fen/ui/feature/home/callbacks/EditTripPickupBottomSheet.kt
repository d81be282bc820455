/*
 * Shows a bottom sheet for editing a trip pickup's source, destination and time through a
 * TripEditViewModel. The EditTripPickup passed to newInstance is kept in the fragment arguments,
 * read back in loadArguments, and given to the view model through EditTripPickupViewModelFactory.
 * Click listeners call back into the sheet to open the place picker or the time dialog. Their
 * results come back through onActivityResult and onDateSelected and go to view-model setters.
 * Observer objects push the view model's LiveData back onto the sheet.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import com.google.android.libraries.places.compat.ui.PlacePicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.edit.EditTripPickup
import com.symerex.raye7fen.edit.EditType
import com.symerex.raye7fen.model2.UserLocation
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks
import com.symerex.raye7fen.ui.feature.home.TripTimeDialog
import com.symerex.raye7fen.ui.feature.matcheddivers.MatchedDriversActivity
import java.util.Calendar

class EditTripPickupBottomSheet : BottomSheetDialogFragment(), HomeCallbacks {

	/**
	 * Set in onAttach, before loadArguments needs it to build the view-model factory.
	 */
	lateinit var sharedPrefs: SharedPrefs
	lateinit var progressDialog: CustomeProgressDialog
	/**
	 * This and type are filled in loadArguments, so reading them any earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var editTripPickup: EditTripPickup
	lateinit var type: EditType
	lateinit var viewModel: TripEditViewModel

	companion object {
		/**
		 * Stores the entity under the same key that loadArguments reads, so the two keys must stay
		 * identical.
		 */
		fun newInstance(editTripPickup: EditTripPickup): EditTripPickupBottomSheet {
			val fragment = EditTripPickupBottomSheet()
			val bundle = Bundle()
			bundle.putSerializable("edit_Trip_Pickup_entity", editTripPickup)
			fragment.arguments = bundle
			return fragment
		}

		// Entry points for the click listeners to reach the private handlers
		@JvmStatic
		fun startPlacePicker(sheet: EditTripPickupBottomSheet, requestCode: Int) {
			// The request code decides which endpoint onActivityResult updates: 101 sets the
			// source and 102 sets the destination.
			sheet.launchPlacePicker(requestCode)
		}

		@JvmStatic
		fun showDate(sheet: EditTripPickupBottomSheet) {
			sheet.showDatePicker()
		}

	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		sharedPrefs = SharedPrefs.getInstance(context)
		progressDialog = CustomeProgressDialog(context)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? = inflater.inflate(R.layout.edit_trip_pickup_fragment, container, false)

	private fun showDatePicker() {
		// Passes this sheet as the callback, so the chosen date comes back through onDateSelected.
		// The boolean is true only for the TRIP and UPDATE_TRIP edit types. context!! throws if
		// the sheet is detached.
		TripTimeDialog(
			context!!, editTripPickup.date, editTripPickup.tripPickupType, type == EditType.TRIP || type == EditType.UPDATE_TRIP, this, TripTimeDialog.TimeDialogType.CHANGE_ONLY
		).show()
	}

	private fun launchPlacePicker(requestCode: Int) {
		// Because the fragment starts it, the result is delivered to this fragment's
		// onActivityResult.
		startActivityForResult(PlacePicker.IntentBuilder().build(activity), requestCode)
	}

	fun loadArguments() {
		editTripPickup = arguments!!.getSerializable("edit_Trip_Pickup_entity") as EditTripPickup
		type = editTripPickup.editType
		viewModel = ViewModelProviders.of(
			this,
			EditTripPickupViewModelFactory(
				sharedPrefs = sharedPrefs,
				editTripPickupEntity = editTripPickup
			)
		).get(TripEditViewModel::class.java)
		viewModel.initialize()
	}


	/**
	 * Uses requireView, so it must run after onCreateView has inflated the layout. Three views
	 * share each picker action: for example, from_tv, from_address_tv and change_from_btn all use
	 * code 101.
	 */
	fun setClickListeners() {
		requireView().findViewById<ImageView>(R.id.btn_cancel).setOnClickListener(CancelClickListener(this))
		requireView().findViewById<ImageView>(R.id.change_from_btn).setOnClickListener(ChangeFromClickListener(this))
		requireView().findViewById<TextView>(R.id.from_tv).setOnClickListener(FromTextClickListener(this))
		requireView().findViewById<TextView>(R.id.from_address_tv).setOnClickListener(FromAddressClickListener(this))
		requireView().findViewById<ImageView>(R.id.change_to_btn).setOnClickListener(ChangeToClickListener(this))
		requireView().findViewById<TextView>(R.id.to_tv).setOnClickListener(ToTextClickListener(this))
		requireView().findViewById<TextView>(R.id.to_address_tv).setOnClickListener(ToAddressClickListener(this))
		requireView().findViewById<TextView>(R.id.time_title).setOnClickListener(TimeTitleClickListener(this))
		requireView().findViewById<TextView>(R.id.time_set_tv).setOnClickListener(TimeSetClickListener(this))
		requireView().findViewById<ImageView>(R.id.change_time_btn).setOnClickListener(ChangeTimeClickListener(this))
		requireView().findViewById<Button>(R.id.save_btn).setOnClickListener(SaveClickListener(this))
	}

	fun observeViewModel() {

		// Each observer is bound to this fragment's lifecycle, so updates stop once the fragment
		// is destroyed.
		viewModel.titleRes.observe(this, TitleObserver(this))
		viewModel.buttonRes.observe(this, LocationDetailsObserver(this))
		viewModel.hintRes.observe(this, TimeDetailsObserver(this))
		viewModel.subtitleRes.observe(this, TimeTitleObserver(this))
		viewModel.dateLabel.observe(this, TimeSetObserver(this))
		viewModel.sourcePlace.observe(this, FromAddressObserver(this))
		viewModel.destinationPlace.observe(this, ToAddressObserver(this))
		viewModel.loading.observe(this, LoadingObserver(this))
		viewModel.error.observe(this, ErrorObserver(this))
		viewModel.message.observe(this, ToastObserver(this))
		viewModel.routeState.observe(this, TripUpdateObserver(this))
		viewModel.pickupSaved.observe(this, PickupObserver(this))
		viewModel.submitEnabled.observe(this, ReloadObserver(this))
	}

	override fun onPickupRemoved(pickup: PickupDetails) {
		// Opens the matched-drivers screen with the pickup as an extra, clearing activities above
		// any existing instance, then closes the sheet.
		val intent = Intent(activity, MatchedDriversActivity::class.java)
		intent.putExtra("pickup", pickup)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		startActivity(intent)
		dismiss()
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// Order matters here. onAttach has already set sharedPrefs. loadArguments creates
		// viewModel, which observeViewModel needs at once and the save listener needs on click.
		loadArguments()
		setClickListeners()
		observeViewModel()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only successful results with code 101 or 102 are handled. A place with an empty name
		// shows an invalid_place toast. Otherwise, code 102 for example calls setDestinationPlace
		// with the place's name, latitude and longitude.
		if (resultCode == Activity.RESULT_OK && requestCode == 101) {
			val place = PlacePicker.getPlace(context, data)
			if (place.name.toString().isNotEmpty())
				viewModel.setSourcePlace(UserLocation(place.name.toString(), place.latLng.latitude, place.latLng.longitude))
			else
				Toast.makeText(context, resources.getString(R.string.invalid_place), Toast.LENGTH_LONG).show()
		} else if (resultCode == Activity.RESULT_OK && requestCode == 102) {
			val place = PlacePicker.getPlace(context, data)
			if (place.name.toString().isNotEmpty())
				viewModel.setDestinationPlace(UserLocation(place.name.toString(), place.latLng.latitude, place.latLng.longitude))
			else
				Toast.makeText(context, resources.getString(R.string.invalid_place), Toast.LENGTH_LONG).show()
		}
	}



	override fun getTheme() = R.style.AppBottomSheetDialogTheme


	/**
	 * Receives the date picked in the TripTimeDialog that showDatePicker opens.
	 */
	override fun onDateSelected(date: Calendar) {
		viewModel.setDate(date)
	}
}
