/*
 * Shows the first onboarding page, replacing its header and body with remote onboarding values,
 * and its button asks the host to move to page 1. The host is stored as the listener in onAttach,
 * which runs before the view binding in onActivityCreated.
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

class FirstScreenFragment : Fragment() {
    /**
     * Set only in onAttach, so reading it before the fragment is attached throws.
     */
    internal lateinit var listener: OnBoardingSelect

    /**
     * Runs after onCreateView, so requireView() already returns the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindNextButton()
        bindTexts()
    }

    private fun bindTexts() {
        val firstScreenHeader =
            RemoteConfigManager.getOrCreate(requireActivity()).getOnBoardingValue("first_screen_header")
        val firstScreenContent =
            RemoteConfigManager.getOrCreate(requireActivity()).getOnBoardingValue("first_screen_content")
        // Both values must be present. If either is null, both views keep their layout text, so
        // the header and body never come from different sources.
        if (firstScreenHeader != null && firstScreenContent != null) {
            requireView().findViewById<TextView>(R.id.header).text = firstScreenHeader
            requireView().findViewById<TextView>(R.id.content).text = firstScreenContent

        }
    }

    private fun bindNextButton() {
        requireView().findViewById<Button>(R.id.btn).setOnClickListener {
            // Pages are zero-based, so 1 is the second page.
            listener.selectPage(1)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement OnBoardingSelect.
        listener = context as OnBoardingSelect
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_first_on_boaring, container, false)
    }
}
