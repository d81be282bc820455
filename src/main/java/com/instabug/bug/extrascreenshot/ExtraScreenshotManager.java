/*
 * Attaches an extra screenshot to the current bug report and then opens a screen for it. init
 * stores the context weakly and registers this single shared instance as the capture listener of
 * its helper. When a capture arrives, the helper is released and the image URI is added to the
 * current bug as an image attachment. If the stored context is still alive, an intent built from
 * that URI is then started. init must run before a capture can reach this listener.
 */
package com.instabug.bug.extrascreenshot;

import android.content.Context;
import android.net.Uri;

import com.instabug.bug.BugManager;
import com.instabug.bug.SessionPrefs;
import com.instabug.library.model.Attachment;
import com.instabug.library.screenshot.ExtraScreenshotHelper;
import com.instabug.library.util.InstabugSDKLogger;

import java.lang.ref.WeakReference;

public class ExtraScreenshotManager implements ExtraScreenshotHelper.OnCaptureListener{


    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static ExtraScreenshotManager _ins;
    private ExtraScreenshotHelper helper;
    /**
     * Held weakly so the long-lived instance does not keep the context alive; once it is
     * collected, captures are still attached but no activity opens.
     */
    private WeakReference<Context> contextRef;

    private ExtraScreenshotManager() {
        helper = new ExtraScreenshotHelper();
    }

    public static ExtraScreenshotManager getInstance() {
        if (_ins == null)
            _ins = new ExtraScreenshotManager();
        return _ins;
    }

    @Override
    public void onExtraScreenshotCaptured(Uri uri) {

        String stringUri = String.valueOf(uri);
        InstabugSDKLogger.v(ExtraScreenshotManager.class, "Uri: " + stringUri);

        // The helper is released as soon as one capture is delivered, before the attachment is
        // stored.
        helper.release();

        BugManager.getInstance().getBug().addAttachment(uri, Attachment.Type.IMAGE);

        // No activity opens if init was never called or the context has since been collected.
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null) {
                openActivity(context, uri);
            }
        }
    }

    public void init(Context context) {
        contextRef = new WeakReference<Context>(context);
        // contextRef is set first, so it is already in place if the callback fires.
        helper.init(this);
    }

    private void openActivity(Context context, Uri uri) {
        context.startActivity(SessionPrefs.createIntent(context, uri));
    }
}
