// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the capture of an extra screenshot.
package com.instabug.library.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.CurrentActivityLifeCycleEventBus;
import com.instabug.library.screenshot.callback.ScreenshotCallbackAdapter;
import com.instabug.library.tracking.ActivityLifeCycleEvent;
import com.instabug.library.util.BitmapUtils;

import java.io.File;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * After init, the next app screen that resumes is captured; the saved image goes to the
 * listener. release stops listening.
 */
public class ExtraScreenshotHelper {
    private Disposable subscription;

    public interface OnCaptureListener {
        void onExtraScreenshotCaptured(Uri uri);
    }

    public void init(final OnCaptureListener listener) {
        release();
        subscription = CurrentActivityLifeCycleEventBus.getInstance().subscribe(new Consumer<ActivityLifeCycleEvent>() {
            @Override
            public void accept(ActivityLifeCycleEvent event) {
                final Activity activity = InstabugCore.getTargetActivity();
                if (event != ActivityLifeCycleEvent.RESUMED || activity == null) {
                    return;
                }
                InstaCapture.getInstance(activity).takeScreenshot(new ScreenshotCallbackAdapter() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        File file = new File(activity.getCacheDir(), "instabug/extra-screenshot-" + System.currentTimeMillis() + ".png");
                        if (BitmapUtils.saveBitmap(bitmap, file)) {
                            listener.onExtraScreenshotCaptured(Uri.fromFile(file));
                        }
                    }
                });
            }
        });
    }

    public void release() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }
}
