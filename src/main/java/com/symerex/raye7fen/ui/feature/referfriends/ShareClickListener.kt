/*
 * Sends the activity's current textToShare through an ACTION_SEND intent wrapped in a chooser. If
 * starting it throws, the click shows a long toast with the exception message instead of crashing.
 */
package com.symerex.raye7fen.ui.feature.referfriends

import android.content.Intent
import android.view.View
import android.widget.Toast

/**
 * The generic share button: offers textToShare to any app that takes plain text.
 */
class ShareClickListener(private val activity: ReferFriendsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, activity.textToShare)
            intent.type = "text/plain"
            // The null title lets the system chooser use its default heading.
            activity.startActivity(Intent.createChooser(intent, null))
        } catch (e: Exception) {
            Toast.makeText(activity, "Error ${e.message}", Toast.LENGTH_LONG).show()
        }
    }
}
