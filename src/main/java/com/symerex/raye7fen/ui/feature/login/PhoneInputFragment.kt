/*
 * Collects a phone number in the et_phone masked field and reveals the next button once the raw
 * digits form a complete number. The fragment watches its own field as a TextWatcher.
 * onTextChanged clears a leading 0 or flags other bad first digits, and afterTextChanged decides
 * whether the button is shown. ShowNextButtonRunnable shows the button after a short delay. The
 * host activity must implement PhoneLoginListener, and NextButtonClickListener reads it through
 * listenerValue to pass the number on.
 */
package com.symerex.raye7fen.ui.feature.login

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.symerex.raye7fen.R
import com.santalu.maskedittext.MaskEditText
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class PhoneInputFragment : Fragment(), TextWatcher {

    private var paramOne: String? = null
    private var paramTwo: String? = null
    private val maxLength = 100
    private var listener: PhoneLoginListener? = null
    /**
     * Read-only access to listener for NextButtonClickListener. It is null while the fragment is
     * detached, so a click then does nothing.
     */
    val listenerValue: PhoneLoginListener?
        get() = listener

    companion object {

        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    // A leading 0 is cleared; any other number must start with 1
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.startsWith("0")) {
            val editText = requireView().findViewById<MaskEditText>(R.id.et_phone)
            editText.setText("")
        } else if (s.isNotEmpty() && !s.startsWith("1")) {
            val editText = requireView().findViewById<MaskEditText>(R.id.et_phone)
            editText.error = resources.getString(R.string.phone_error)
        }
    }

    // The next button is shown only for a complete 10-digit number starting with 1
    override fun afterTextChanged(s: Editable) {
        val editText = activity?.findViewById<MaskEditText>(R.id.et_phone)
        // Both checks read et_phone's raw digits. For example, 1012345678 has length 10 and starts
        // with 1, so the button appears, while 101234567 has length 9 and hides it.
        if (editText?.getRawText()?.length == 10 && requireView().findViewById<MaskEditText>(R.id.et_phone).getRawText()!!.startsWith("1")) {
            UIUtil.hideKeyboard(activity)
            // Waits 250 ms after hiding the keyboard before showing the button. The runnable looks
            // up the activity again when it runs, so it does nothing if the fragment has been
            // detached in the meantime.
            Handler().postDelayed(ShowNextButtonRunnable(this), 250)
        } else {
            activity?.findViewById<Button>(R.id.btn_next)?.visibility = View.GONE
        }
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
        val view = inflater.inflate(R.layout.fragment_phone_input, container, false)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Views are found through the activity, which only holds the inflated layout after
        // onCreateView returns, so the listeners are attached here.
        initViews()
        setupListeners()
    }

    private fun initViews() {

    }

    private fun setupListeners() {
        activity?.findViewById<Button>(R.id.btn_next)?.setOnClickListener(NextButtonClickListener(this))
        activity?.findViewById<MaskEditText>(R.id.et_phone)?.addTextChangedListener(this)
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

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}
