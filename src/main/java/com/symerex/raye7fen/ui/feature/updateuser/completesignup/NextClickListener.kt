/*
 * Handles the next tap on the revenue summary by starting CommunteProfileActivity with a slide-in
 * transition, then finishing the host activity so back does not return to it.
 */
package com.symerex.raye7fen.ui.feature.updateuser.completesignup

import android.content.Intent
import android.view.View
import com.symerex.raye7fen.R
import com.symerex.raye7fen.ui.feature.updateuser.commuteprofile.CommunteProfileActivity

internal class NextClickListener(private val fragment: RevenueSummaryFragment) : View.OnClickListener {
    override fun onClick(view: View?) {

        fragment.startActivity(
                Intent(
                        fragment.activity,
                        CommunteProfileActivity::class.java))
        // The transition has to be set right after startActivity for Android to apply it to this
        // launch.
        fragment.activity?.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left)
        fragment.activity?.finish()
    }
}
