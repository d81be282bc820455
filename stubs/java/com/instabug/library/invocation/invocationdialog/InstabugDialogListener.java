// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the receiver of the invocation dialog's clicks.
package com.instabug.library.invocation.invocationdialog;

import android.net.Uri;

public class InstabugDialogListener {
    private static InstabugDialogListener instance;
    private InstabugDialogCallbacks listener;

    public interface InstabugDialogCallbacks {
        void onClick(int position, String selectedItem, Uri screenshotUri);
    }

    public static synchronized InstabugDialogListener getInstance() {
        if (instance == null) {
            instance = new InstabugDialogListener();
        }
        return instance;
    }

    public void setListener(InstabugDialogCallbacks listener) {
        this.listener = listener;
    }

    public InstabugDialogCallbacks getListener() {
        return listener;
    }
}
