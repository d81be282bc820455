// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a root view of a window.
package com.instabug.library.instacapture.screenshot;

import android.view.View;

public class RootViewInfo {
    private final View view;

    public RootViewInfo(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
