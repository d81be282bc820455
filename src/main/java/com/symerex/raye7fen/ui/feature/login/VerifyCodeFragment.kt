/*
 * Shows the code entry screen after a code request and routes its actions to the host's
 * PhoneLoginListener. Once the activity is created, it connects the PIN field and the resend,
 * re-enter number and call links to small listener classes. It then locks resend behind a
 * 60-second ResendCountDownTimer. The timer is kept in a field so a restart can cancel the old one
 * and view destruction can stop it.
 */
package com.symerex.raye7fen.ui.feature.login

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alimuzaffar.lib.pin.PinEntryEditText
import com.symerex.raye7fen.R

class VerifyCodeFragment : Fragment() {

    private var paramOne: String? = null
    private var paramTwo: String? = null
    /**
     * Internal so the listener classes can read it. It is null between onDetach and the next
     * onAttach, and those classes check for that.
     */
    internal var listener: PhoneLoginListener? = null
    private var timer: CountDownTimer? = null

    companion object {

        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            paramOne = arguments!!.getString(ARG_PARAM1)
            paramTwo = arguments!!.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_verify_code, container, false)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupListeners()
        disableResend()
    }

    private fun disableResend() {
        activity?.findViewById<TextView>(R.id.tv_resendCode)?.isClickable = false
        startCountdown()
    }

    private fun setupListeners() {
        requireView().findViewById<PinEntryEditText>(R.id.txt_pin_entry).setOnPinEnteredListener(PinEnteredListener(this))
        activity?.findViewById<TextView>(R.id.tv_resendCode)?.setOnClickListener(ResendCodeClickListener(this))
        activity?.findViewById<TextView>(R.id.tv_reEnterNumber)?.setOnClickListener(ReEnterNumberClickListener(this))
        activity?.findViewById<TextView>(R.id.tv_call)?.setOnClickListener(CallClickListener(this))
    }

    /**
     * Cancels any running timer before starting a new one, so repeated calls leave only one timer
     * updating tv_timer. 60000 ms in 1000 ms steps ticks about once a second for a minute.
     */
    fun startCountdown() {
        activity?.findViewById<TextView>(R.id.tv_resendCode)?.isClickable = false
        timer?.cancel()
        timer = ResendCountDownTimer(this, 60000, 1000)
        timer!!.start()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PhoneLoginListener) {
            listener = context
        } else {
            // Fails as soon as the fragment is attached to a host that does not implement
            // PhoneLoginListener.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDestroyView() {
        // Stops the countdown so it does not keep changing the activity's views after this
        // fragment's view is gone.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}
