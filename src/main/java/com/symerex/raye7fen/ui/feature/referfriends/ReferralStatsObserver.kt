/*
 * Fills the referral description from the fetched gift and amount values. It also composes the
 * share text from the gift, the user's referral code and the share link.
 */
package com.symerex.raye7fen.ui.feature.referfriends

import android.widget.TextView
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.referral.ReferralValue

class ReferralStatsObserver(private val activity: ReferFriendsActivity) : Observer<ReferralValue?> {
    override fun onChanged(t: ReferralValue?) {
        // A null body leaves both the description and textToShare untouched.
        if (t == null) return
        activity.findViewById<TextView>(R.id.content_tv).text = activity.getString(
            R.string.share_string_content,
            t.refereeGift,
            t.referralAmount
        )

        // The format arguments are refereeGift and then the referral code, and the link is
        // appended after a space.
        activity.textToShare = activity.getString(
            R.string.share_content,
            t.refereeGift,
            activity.sharedPrefs.user.referralCode
        ) + " http://share.example/refer"
    }
}
