/*
 * Opens a chat from TripActionDialog. It logs a Flurry event and first tries the messenger app
 * deep link; if that launch throws, it opens the web thread instead, then dismisses the dialog.
 */
package com.symerex.raye7fen.ui.feature.home

import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.view.View

internal class ChatWithUsDialogListener(private val dialog: TripActionDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        com.flurry.android.FlurryAgent.logEvent("chat withUs")
        try {
            // ContentUris.withAppendedId appends the ID as a path segment, so this string must
            // parse as a Long.
            val pageID = "123456789012345"
            val uri = Uri.parse("fb-messenger://user/")
            val intent = Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(uri, pageID.toLong()))
            dialog.context.startActivity(intent)
        } catch (e: Exception) {
            // Reached when parsing or startActivity throws, for example ActivityNotFoundException
            // when no installed app handles the deep link.
            val pageName = "https://www.facebook.com/messages/thread/123456789012345"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(pageName)
            dialog.context.startActivity(intent)
        }
        dialog.dismiss()
    }
}
