/*
 * Shows the join-community email screen. It inflates its layout, then, once the activity exists,
 * fetches the activity-scoped HomeViewModel and wires the remove button, back button, email field
 * and join button to their listeners. The view model comes from the activity, so these listeners
 * act on the same instance that other fragments of that activity get. initViewModel runs before
 * setUpListeners, so the lateinit viewModel is set before any listener can read it.
 */
package com.symerex.raye7fen.ui.feature.home.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.ui.feature.home.HomeViewModel

class JoinEmailFragment : Fragment() {

    lateinit var viewModel: HomeViewModel

    private fun setUpListeners() {
        view!!.findViewById<ImageView>(R.id.remove_btn)
            .setOnClickListener(JoinRemoveClickListener(this))
        view!!.findViewById<ImageView>(R.id.back_btn)
            .setOnClickListener(JoinBackClickListener(this))
        view!!.findViewById<AppCompatEditText>(R.id.email_et)
            .addTextChangedListener(JoinEmailWatcher(this))
        view!!.findViewById<Button>(R.id.join_btn)
            .setOnClickListener(JoinSubmitClickListener(this))
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(activity!!).get(HomeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_join_email, container, false)
    }

    /**
     * Both setup steps need a non-null view and activity, and the !! calls throw if either is
     * missing, so the setup waits for this callback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
        setUpListeners()
    }

}
