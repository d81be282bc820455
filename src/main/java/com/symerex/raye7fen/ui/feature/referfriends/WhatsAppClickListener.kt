/*
 * Opens a send-text link carrying the share text and lets the system choose a browser or app to
 * handle it.
 */
package com.symerex.raye7fen.ui.feature.referfriends

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

class WhatsAppClickListener(private val activity: ReferFriendsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            val url = "https://api.whatsapp.com/send?text=${activity.textToShare}"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)

            activity.startActivity(i)
        } catch (e: Exception) {
            Toast.makeText(activity, "Error ${e.message}", Toast.LENGTH_LONG)
                .show()
        }
    }

}
