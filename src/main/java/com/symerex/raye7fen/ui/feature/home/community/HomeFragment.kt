package com.symerex.raye7fen.ui.feature.home.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.ui.feature.home.HomeViewModel

/**
 * First page of the join-community bottom sheet. Tapping outside the join button hides the sheet;
 * the join button asks the activity's HomeViewModel for the email page that fits the user.
 */
class HomeFragment : Fragment() {
    lateinit var viewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_community_home, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(activity!!).get(HomeViewModel::class.java)
        view!!.setOnClickListener(ContainerClickListener(this))
        view!!.findViewById<Button>(R.id.join_btn).setOnClickListener(JoinClickListener(this))
    }
}
