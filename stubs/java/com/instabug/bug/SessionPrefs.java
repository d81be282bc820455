// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the intent into its bug-report screen.
package com.instabug.bug;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.instabug.bug.view.BugReportingActivity;

public class SessionPrefs {
    /** Opens the bug-report screen; uri, if any, is an image just attached to the bug. */
    public static Intent createIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, BugReportingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (uri != null) {
            intent.putExtra("extra_screenshot_uri", uri);
        }
        return intent;
    }
}
