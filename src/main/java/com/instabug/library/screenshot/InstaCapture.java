package com.instabug.library.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;

import com.instabug.library.instacapture.screenshot.ScreenshotProvider;
import com.instabug.library.screenshot.callback.ScreenshotCallback;
import com.instabug.library.screenshot.exception.ScreenshotException;
import com.instabug.library.screenshot.util.InstaCaptureLogger;

import io.reactivex.Observable;

/**
 * The entry point of screenshot capturing.
 *
 */
public final class InstaCapture {
    private ActivityReference activityRef = new ActivityReference();
    private ScreenshotProvider provider;

    private static InstaCapture instance;

    /**
     * provider stays null if the activity is already not alive; takeScreenshot retries creating
     * it.
     */
    private InstaCapture(Activity activity) {
        activityRef.setActivity(activity);
        this.provider = createProvider();
    }

    /**
     * One shared instance; each call re-points it at the given activity, so captures use the most
     * recent activity passed in.
     */
    public static InstaCapture getInstance(Activity activity) {
        synchronized (InstaCapture.class) {
            if (instance == null) {
                instance = new InstaCapture(activity);
            } else {
                instance.updateActivity(activity);
            }
            return instance;
        }
    }

    private void updateActivity(Activity activity) {
        activityRef.setActivity(activity);
    }

    private Observable<Bitmap> buildCaptureObservable(ScreenshotCallback callback, int... screenshotIgnoredViewIds) {
        Activity activity = activityRef.getActivity();

        // No live activity: onStart is never called in this case.
        if (activity == null) {
            return Observable.error(new ScreenshotException("Is your activity running?"));
        }

        // notify callback that capturing is started
        if (callback != null) {
            callback.onStart();
        }

        // capture the screenshot through the provider
        return provider
                .captureScreenshot(activity, screenshotIgnoredViewIds)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * @param callback - a callback that should receive callbacks for this API method call
     * @param screenshotIgnoredViewIds - list of ids of views that should be ignored during screenshot capturing
     */
    public void takeScreenshot(ScreenshotCallback callback, int... screenshotIgnoredViewIds) {
        // provider is null when construction saw no live activity; retry now that a newer activity
        // may have been set.
        if (provider == null) {
            provider = createProvider();

            // if provider is still null, no activity is running - we just stop here
            if (provider == null) {
                if (callback != null) {
                    callback.onFailure(new Throwable("screenshot provider is null"));
                }
                return;
            }
        }

        // Callback order: onStart runs synchronously while building, then onSuccess or onFailure
        // through the subscriber.
        buildCaptureObservable(callback, screenshotIgnoredViewIds)
                .subscribe(new ScreenshotSubscriber(this, callback));
    }

    /**
     * @return null if no activity is running
     */
    private ScreenshotProvider createProvider() {
        if (activityRef.getActivity() == null) {
            InstaCaptureLogger.error("Is your activity running?");
            return null;
        }

        return new ScreenshotProvider();
    }
}
