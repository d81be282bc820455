package com.instabug.library.screenshot.callback;

import android.graphics.Bitmap;

/**
 * The main interface that should be provided to a Screenshot Capture method.
 */
public interface ScreenshotCallback {
    /**
     * onStart is not called when capture fails for lack of a live activity.
     */
    void onStart();
    void onSuccess(Bitmap bitmap);
    void onFailure(Throwable throwable);
}
