/*
 * Shares the prepared text as plain text through a single chat app, without going through the
 * system chooser.
 */
package com.symerex.raye7fen.ui.feature.referfriends

import android.content.Intent
import android.view.View
import android.widget.Toast

class MessengerClickListener(private val activity: ReferFriendsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, activity.textToShare)
            intent.type = "text/plain"
            // Pinning the package means startActivity throws ActivityNotFoundException when that
            // app is missing. The catch below turns that into a toast.
            intent.setPackage("com.facebook.orca")
            activity.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(activity, "error while opening messenger check if it's installed", Toast.LENGTH_LONG)
                .show()
        }
    }
}
