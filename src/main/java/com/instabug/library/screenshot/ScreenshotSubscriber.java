/*
 * Receives the result of a screenshot capture stream and passes it to an optional callback. An
 * emitted item is cast to Bitmap and given to onSuccess, while an error is logged and given to
 * onFailure.
 */
package com.instabug.library.screenshot;

import android.graphics.Bitmap;

import com.instabug.library.screenshot.callback.ScreenshotCallback;
import com.instabug.library.screenshot.util.InstaCaptureLogger;

class ScreenshotSubscriber extends io.reactivex.observers.DisposableObserver {
    final InstaCapture capture;
    final ScreenshotCallback callback;

    ScreenshotSubscriber(InstaCapture capture, ScreenshotCallback callback) {
        this.capture = capture;
        this.callback = callback;
    }

    /**
     * Called when bitmap is emitted
     *
     * @param bitmap the captured bitmap
     */
    @Override
    public void onNext(Object bitmap) {
        // The observer is raw-typed, so items arrive as Object and must be cast here.
        deliverBitmap((Bitmap) bitmap);
    }

    /**
     * Needs no action on completion, because the bitmap was already delivered in onNext.
     */
    @Override
    public void onComplete() {

    }

    /**
     * Called if any exception occurred during building screenshot observable
     *
     * @param throwable exception
     */
    @Override
    public void onError(Throwable throwable) {
        InstaCaptureLogger.error("Screenshot capture failed");
        InstaCaptureLogger.logException(throwable);

        if (callback != null) {
            callback.onFailure(throwable);
        }
    }

    public void deliverBitmap(Bitmap bitmap) {
        if (callback != null) {
            callback.onSuccess(bitmap);
        }
    }
}
