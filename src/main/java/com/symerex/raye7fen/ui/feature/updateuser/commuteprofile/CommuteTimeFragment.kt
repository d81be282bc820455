/*
 * Lets the user set their work arrival and leaving times with two seek bars in half-hour steps,
 * starting from the times stored in preferences. setupViews sets the ranges, attaches the seek
 * listeners and converts any stored time to a bar position and a label, and setupNextButton then
 * attaches SaveCommuteClickListener. Both run from onActivityCreated in that order, so the shared
 * activity-scoped ProfileViewModel exists before any listener is created.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.presenter.ProfileViewModel
import com.symerex.raye7fen.presenter.ProfileViewModelFactory
import kotlinx.android.synthetic.main.fragment_time.*
import java.util.Calendar

class CommuteTimeFragment : Fragment() {
    lateinit var viewModel: ProfileViewModel
    /**
     * These start as the stored time strings and stay null when nothing is stored.
     */
    var arrivingTime: String? = null
    var leavingTime: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_time, container, false)
    }

    private fun setupViews() {
        val appPreferences = AppPreferences.getInstance(activity)
        viewModel = ViewModelProviders.of(activity!!, ProfileViewModelFactory(resources, appPreferences)).get(ProfileViewModel::class.java)
        // A max of 12 gives 13 positions, 06:00 through 12:00, and the leaving bar's max of 20
        // covers 13:00 through 23:00.
        activity?.findViewById<SeekBar>(R.id.sb_arrivingTime)?.max = 12
        activity?.findViewById<SeekBar>(R.id.sb_arrivingTime)?.setOnSeekBarChangeListener(ArrivingTimeSeekListener(this))
        activity?.findViewById<SeekBar>(R.id.sb_leavingTime)?.max = 20
        sb_leavingTime.setOnSeekBarChangeListener(LeavingTimeSeekListener(this))

        val user = appPreferences.user

        if (user.workArrivalTime != null) {
            // A stored time that parseTime cannot read makes date!! throw.
            val date = DateUtils.parseTime(user.workArrivalTime)
            // Half-hour steps starting at 06:00
            sb_arrivingTime.progress = (date!!.get(Calendar.HOUR_OF_DAY) - 6) * 2 + date.get(Calendar.MINUTE) / 30
            arrivingTime = user.workArrivalTime
            tv_arrivingTime.text = DateUtils.formatTime(date)
        } else {
            // With no stored time, position 2 means 07:00, and the label and arrivingTime are left
            // unset.
            sb_arrivingTime.progress = 2
        }

        if (user.workDepartureTime != null) {
            val date = DateUtils.parseTime(user.workDepartureTime)
            // Half-hour steps starting at 13:00
            sb_leavingTime.progress = (date!!.get(Calendar.HOUR_OF_DAY) - 13) * 2 + date.get(Calendar.MINUTE) / 30
            leavingTime = user.workDepartureTime
            tv_leavingTime.text = DateUtils.formatTime(date)
        } else {
            // Position 1 means 13:30.
            sb_leavingTime.progress = 1
        }

        if (activity is CommuteProfileUpdateActivity) {
            btn_next.text = resources.getString((R.string.btn_save_update))
        } else if (activity is CommunteProfileActivity) {
            btn_next.text = resources.getString((R.string.btn_next))
        }
    }

    /**
     * The button is found through the activity's view hierarchy, so no listener is attached while
     * the fragment is detached.
     */
    private fun setupNextButton() {
        if (activity != null) {
            val nxtButton = activity!!.findViewById<Button>(R.id.btn_next)
            nxtButton?.setOnClickListener(SaveCommuteClickListener(this))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        setupNextButton()
    }

}
