/*
 * Hosts the bottom sheet where a driver or passenger confirms cancelling a ride and types a
 * reason. Preferences and the progress dialog are made in onAttach, and the layout is inflated in
 * onCreateView. Once the activity is created, the view model is built from the fragment arguments,
 * the widget listeners are attached, and each view model event is wired to an observer that
 * updates the view. Listeners push input into FeedbackViewModel and observers read its events
 * back, so viewModel must be set before either of them runs.
 */
package com.symerex.raye7fen.ui.feature.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog

class FeedbackSheet : BottomSheetDialogFragment(){


    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
    /**
     * Set in onAttach and handed to the view model factory, so it must exist before initViewModel
     * runs.
     */
    lateinit var sharedPrefs: AppPreferences
    lateinit var viewModel: FeedbackViewModel
    lateinit var progressDialog: CustomeProgressDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sharedPrefs = AppPreferences.getInstance(context)
        progressDialog = CustomeProgressDialog(context)
    }

    companion object {

    }

    enum class RideRole {
        DRIVER, PASSENGER
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.feedback_sheet, container, false)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }


    /**
     * Order matters: the listeners and observers dereference viewModel, so initViewModel has to
     * run first.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initViewModel()
        setupListeners()
        observeViewModel()
    }

    private fun initViewModel() {
        // A missing tripId falls back to -1, which the view model reads as the passenger role.
        val pickupId = arguments!!.getInt("pickupId", -1)
        val tripId = arguments!!.getInt("tripId", -1)
        val names = arguments!!.getStringArrayList("names")
        viewModel = ViewModelProviders.of(
            this,
            FeedbackViewModelFactory(
                sharedPrefs,
                pickupId = pickupId,
                tripId = tripId,
                names = names
            )
        ).get(FeedbackViewModel::class.java)

        viewModel.init()
    }

    private fun setupListeners() {

        requireView().findViewById<TextView>(R.id.btn_yes).setOnClickListener (YesClickListener(this));

        requireView().findViewById<EditText>(R.id.feedback_et).addTextChangedListener(FeedbackTextWatcher(this))
        requireView().findViewById<Button>(R.id.btn_cancel).setOnClickListener (CancelClickListener(this));
        requireView().findViewById<Button>(R.id.btn_send).setOnClickListener (SendClickListener(this));

    }

    /**
     * Each event maps to one observer class, which updates a widget, the progress dialog or a
     * toast, or navigates home.
     */
    private fun observeViewModel() {
        viewModel.groupVisible.observe(this, GroupVisibilityObserver(this))
        viewModel.sendEnabled.observe(this, SendEnabledObserver(this))
        viewModel.title.observe(this, TitleObserver(this))
        viewModel.progress.observe(this, ProgressObserver(this))
        viewModel.error.observe(this, ErrorObserver(this))
        viewModel.toast.observe(this, ToastObserver(this))
        viewModel.success.observe(this, NavigateHomeObserver(this))
    }

}
