package com.instabug.library.screenshot.callback;

import android.graphics.Bitmap;

/**
 * Callback adapter that implements ScreenshotCallback with empty callbacks to allow
 * clients to override only needed methods.
 */
public class ScreenshotCallbackAdapter implements ScreenshotCallback {
    @Override
    public void onStart() {

    }

    /**
     * A failure that is not overridden is silently dropped, including the missing-provider case.
     */
    @Override
    public void onSuccess(Bitmap bitmap) {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }
}
