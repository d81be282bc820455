/*
 * Shows a screen whose only controls are a remove button and a back button. The layout is inflated
 * in onCreateView. Once the activity exists, the activity-scoped HomeViewModel is fetched and the
 * two buttons get RemoveClickListener and BackClickListener. Because the view model comes from the
 * activity, remove clicks reach the same instance that other fragments of that activity obtain.
 */
package com.symerex.raye7fen.ui.feature.home.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.ui.feature.home.HomeViewModel

class SimpleBackFragment : Fragment() {

    lateinit var viewModel: HomeViewModel

    private fun setUpListeners() {
        view!!.findViewById<ImageView>(R.id.remove_btn)
            .setOnClickListener(RemoveClickListener(this))
        view!!.findViewById<ImageView>(R.id.back_btn).setOnClickListener(BackClickListener(this))
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(activity!!).get(HomeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_simple_back, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
        setUpListeners()
    }
}
