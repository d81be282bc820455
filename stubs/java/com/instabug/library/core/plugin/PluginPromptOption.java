// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): an entry of the invocation dialog.
package com.instabug.library.core.plugin;

import android.net.Uri;

/** One choice in the invocation dialog: its icon, title, badge count and what it starts. */
public abstract class PluginPromptOption {
    public abstract int getIcon();

    public abstract String getTitle();

    public int getNotificationCount() {
        return 0;
    }

    public abstract void invoke();

    public abstract void invoke(Uri screenshotUri);
}
