// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): its bug-reporting API.
package com.instabug.bug;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.instabug.bug.extrascreenshot.hierarchy.ViewHierarchyInspector;
import com.instabug.bug.model.Bug;
import com.instabug.bug.settings.BugSettings;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.model.Attachment;
import com.instabug.library.util.PlaceHolderUtils;

public class BugReporting {
    private static final PluginPromptOption promptOption = new PluginPromptOption() {
        @Override
        public int getIcon() {
            return R.drawable.ib_core_ic_report_bug;
        }

        @Override
        public String getTitle() {
            return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.REPORT_FEEDBACK, "Report a problem");
        }

        @Override
        public void invoke() {
            invoke(null);
        }

        @Override
        public void invoke(Uri screenshotUri) {
            Bug bug = new Bug();
            if (screenshotUri != null) {
                bug.addAttachment(screenshotUri, Attachment.Type.IMAGE);
            }
            BugManager.getInstance().setBug(bug);
            Activity activity = InstabugCore.getTargetActivity();
            if (activity != null) {
                ViewHierarchyInspector.inspect(activity);
            }
            Context context = Instabug.getApplicationContext();
            context.startActivity(SessionPrefs.createIntent(context, null));
        }
    };

    public static void setInvocationOptions(int... options) {
        BugSettings.getInstance().setInvocationOptions(options);
    }

    /**
     * The invocation dialog's entry: starts a bug with the screenshot attached, inspects the
     * current screen's view hierarchy and opens the report form.
     */
    public static PluginPromptOption getPromptOption() {
        return promptOption;
    }
}
