// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): an item of the invocation dialog.
package com.instabug.library.invocation.invocationdialog;

import java.io.Serializable;

public class InstabugDialogItem implements Serializable {
    private int resDrawable;
    private String title;
    private int badge;

    public int getResDrawable() {
        return resDrawable;
    }

    public void setResDrawable(int resDrawable) {
        this.resDrawable = resDrawable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }
}
