/*
 * Shows the last onboarding page and fills its texts from remote onboarding values. Its button
 * ends onboarding: it sets the intro_showed flag, starts either the tab login or the phone login
 * screen with a custom transition, and then closes the host activity. finishOnboarding depends on
 * sharedPrefs, which is assigned before the click listener is attached.
 */
package com.symerex.raye7fen.ui.feature.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.config.RemoteConfigManager
import com.symerex.raye7fen.ui.feature.login.LoginWithPhoneActivity
import com.symerex.raye7fen.ui.feature.login.LoginWithTabActivity

class ThirdScreenFragment : Fragment() {
    /**
     * Assigned in onActivityCreated, before the button can be clicked.
     */
    lateinit var sharedPrefs: SharedPrefs

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        sharedPrefs = SharedPrefs.getInstance(context)
        bindNextButton()
        bindTexts()
    }

    private fun bindTexts() {
        val thirdScreenHeader =
            RemoteConfigManager.getOrCreate(requireActivity()).getOnBoardingValue("third_screen_header")
        val thirdScreenContent =
            RemoteConfigManager.getOrCreate(requireActivity()).getOnBoardingValue("third_screen_content")
        // Both values are needed; otherwise the layout's own texts remain.
        if (thirdScreenHeader != null && thirdScreenContent != null) {
            requireView().findViewById<TextView>(R.id.header).text = thirdScreenHeader
            requireView().findViewById<TextView>(R.id.content).text = thirdScreenContent
        }
    }

    private fun bindNextButton() {
        requireView().findViewById<Button>(R.id.btn).setOnClickListener {
            finishOnboarding()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_third_on_boarding, container, false)
    }

    fun finishOnboarding() {
        sharedPrefs.setBoolean("intro_showed", true)
        val sharedPref = SharedPrefs.getInstance(context)

        // Tab login needs both a stored complete user and a non-empty device token. A user with an
        // empty token, or no stored user, goes to phone login.
        val isTabLogin =sharedPref.getCompleteUser() != null && SharedPrefs.getInstance(context).getDeviceToken().isNotEmpty()
        val intent =
            if (isTabLogin) Intent(
                activity,
                LoginWithTabActivity::class.java
            ) else Intent(activity, LoginWithPhoneActivity::class.java)
        startActivity(intent)
        // Called right after startActivity so that the transition applies to this launch.
        // activity!! throws if the fragment is no longer attached.
        activity!!.overridePendingTransition(
            R.anim.slide_up_to_bottom,
            R.anim.slide_bottom_to_top
        )
        // Finishing the onboarding activity means Back from the login screen does not return here.
        activity!!.finish()
    }


}
