/*
 * Shows the second onboarding page, filling its header and body from remote onboarding values when
 * both exist, and its button asks the host to jump to page 2. onAttach captures the host as the
 * listener before onActivityCreated wires the button and the texts against the inflated view.
 */
package com.symerex.raye7fen.ui.feature.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.symerex.raye7fen.R
import com.symerex.raye7fen.config.RemoteConfigManager

class SecondScreenFragment : Fragment() {
    /**
     * Assigned in onAttach. It holds the host activity itself, cast to the interface.
     */
    internal lateinit var listener: OnBoardingSelect

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindNextButton()
        bindTexts()
    }

    private fun bindTexts() {
        val secondScreenHeader =
            RemoteConfigManager.getOrCreate(requireActivity()).getOnBoardingValue("second_screen_header")
        val secondScreenContent =
            RemoteConfigManager.getOrCreate(requireActivity()).getOnBoardingValue("second_screen_content")
        // If only one value arrives, neither is applied and the layout text stays.
        if (secondScreenHeader != null && secondScreenContent != null) {
            requireView().findViewById<TextView>(R.id.header).text = secondScreenHeader
            requireView().findViewById<TextView>(R.id.content).text = secondScreenContent

        }
    }

    private fun bindNextButton() {
        requireView().findViewById<Button>(R.id.btn).setOnClickListener {
            // Page 2 is the third and last page.
            listener.selectPage(2)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement OnBoardingSelect.
        listener = context as OnBoardingSelect
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_second_on_boarding, container, false)
    }
}
