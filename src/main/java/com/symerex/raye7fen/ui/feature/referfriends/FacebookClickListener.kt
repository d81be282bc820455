/*
 * Opens a web feed-share dialog in whatever app or browser handles the link. The dialog is
 * prefilled with the app id, the user's referral code and the share text built from the referral
 * settings.
 */
package com.symerex.raye7fen.ui.feature.referfriends

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.symerex.raye7fen.R

class FacebookClickListener(private val activity: ReferFriendsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            val appId = activity.getString(R.string.app_id)
            // The cached session user supplies the referral code, which goes in as the message
            // parameter.
            val extras = activity.sharedPrefs.user
            val url = "http://www.facebook.com/dialog/feed?" +
                    "app_id=$appId" +
                    "&message=${extras.referralCode}" +
                    "&link=http://share.example/refer" +
                    "&name=Sharely" +
                    "&description=${activity.textToShare}"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)

            activity.startActivity(i)
        } catch (e: Exception) {
            Toast.makeText(activity, "Error ${e.message}", Toast.LENGTH_LONG).show()
        }
    }
}
