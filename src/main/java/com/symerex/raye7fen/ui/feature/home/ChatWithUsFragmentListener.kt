/*
 * Does the same chat launch as the dialog variant, but for TripActionsDialog. It tries the
 * messenger deep link built from the numeric ID and falls back to opening the web thread URL with
 * ACTION_VIEW when that throws. The actions dialog is dismissed either way.
 */
package com.symerex.raye7fen.ui.feature.home

import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.view.View

internal class ChatWithUsFragmentListener(private val tripOptions: TripActionsDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        com.flurry.android.FlurryAgent.logEvent("chat withUs")

        try {
            val pageID = "123456789012345"
            val uri = Uri.parse("fb-messenger://user/")
            // The ID is appended as a numeric path segment, so a non-numeric ID would throw here
            // and take the fallback branch.
            val intent = Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(uri, pageID.toLong()))
            tripOptions.context.startActivity(intent)
        } catch (e: Exception) {
            val pageName = "https://www.facebook.com/messages/thread/123456789012345"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(pageName)
            tripOptions.context.startActivity(intent)
        }
        tripOptions.dismiss()
    }
}
