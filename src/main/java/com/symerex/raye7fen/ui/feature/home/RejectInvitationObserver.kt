/*
 * On each rejection signal, logs reject_invitation and calls the fragment's onResume directly,
 * ignoring the value emitted.
 */
package com.symerex.raye7fen.ui.feature.home

import androidx.lifecycle.Observer

import com.symerex.raye7fen.analytics.AnalyticsManager

internal class RejectInvitationObserver(private val fragment: HomeFragment): Observer<Boolean> {
    override fun onChanged(response: Boolean?) {
        AnalyticsManager.getInstance(fragment.activity!!).logEvent("reject_invitation")
        fragment.onResume()
    }
}
