// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the facade the app and the SDK fragments call.
package com.instabug.library;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.instabug.bug.BugReporting;
import com.instabug.crash.cache.CrashManager;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.crashreport.CrashReporter;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.invocation.InvocationManager;
import com.instabug.library.invocation.dialog.InvocationDialogHelper;
import com.instabug.library.screenshot.InstaCapture;
import com.instabug.library.screenshot.callback.ScreenshotCallbackAdapter;
import com.instabug.library.sessionprofiler.SessionProfiler;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.tracking.InstabugActivityLifecycleListener;
import com.instabug.library.util.BitmapUtils;
import com.instabug.survey.SurveyPlugin;

import java.io.File;
import java.util.Locale;

/**
 * Static entry points. Builder.build() tracks the app's activities (current activity, lifecycle
 * and session events), registers the bug-report prompt and the survey plugin, starts the session
 * profiler task and the chosen invocation events; once a process, it puts a crash reporter before
 * the uncaught-exception handler that was there. invoke() captures the current screen and shows
 * the invocation dialog.
 */
public class Instabug {

    public static Context getApplicationContext() {
        return SettingsManager.getInstance().getApplicationContext();
    }

    public static Locale getLocale(Context context) {
        Locale locale = SettingsManager.getInstance().getLocale();
        return locale != null ? locale : context.getResources().getConfiguration().locale;
    }

    public static InstabugColorTheme getTheme() {
        return SettingsManager.getInstance().getTheme();
    }

    public static int getPrimaryColor() {
        return SettingsManager.getInstance().getPrimaryColor();
    }

    public static String getUserEmail() {
        return SettingsManager.getInstance().getIdentifiedEmail();
    }

    public static void identifyUser(String username, String email) {
        SettingsManager.getInstance().setIdentifiedUser(username, email);
    }

    public static void setCustomTextPlaceHolders(InstabugCustomTextPlaceHolder placeHolders) {
        SettingsManager.getInstance().setPlaceHolders(placeHolders);
    }

    /** Captures the current activity and shows the invocation dialog with the screenshot. */
    public static void invoke() {
        final Activity activity = InstabugCore.getTargetActivity();
        if (activity == null) {
            return;
        }
        InstaCapture.getInstance(activity).takeScreenshot(new ScreenshotCallbackAdapter() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                File file = new File(activity.getCacheDir(), "instabug/screenshot-" + System.currentTimeMillis() + ".png");
                Uri uri = BitmapUtils.saveBitmap(bitmap, file) ? Uri.fromFile(file) : null;
                InvocationDialogHelper.getInstance().showDialog(activity, uri);
            }

            @Override
            public void onFailure(Throwable throwable) {
                InvocationDialogHelper.getInstance().showDialog(activity, null);
            }
        });
    }

    private static boolean reportsCrashes;

    public static class Builder {
        private final Application application;
        private final String token;
        private InstabugInvocationEvent[] invocationEvents = new InstabugInvocationEvent[0];

        public Builder(Application application, String token) {
            this.application = application;
            this.token = token;
        }

        public Builder setInvocationEvents(InstabugInvocationEvent... events) {
            this.invocationEvents = events;
            return this;
        }

        public Instabug build() {
            SettingsManager settings = SettingsManager.getInstance();
            settings.setApplicationContext(application.getApplicationContext());
            settings.setAppToken(token);
            InstabugActivityLifecycleListener tracker = new InstabugActivityLifecycleListener();
            application.registerActivityLifecycleCallbacks(tracker);
            InstabugCore.setActivityTracker(tracker);
            CrashManager.init(application);
            if (!reportsCrashes) {
                reportsCrashes = true;
                final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable exception) {
                        CrashReporter.report(exception, thread.getName());
                        if (previous != null) {
                            previous.uncaughtException(thread, exception);
                        }
                    }
                });
            }
            InvocationManager.getInstance().addPromptOption(BugReporting.getPromptOption());
            InvocationManager.getInstance().setInvocationEvents(application, invocationEvents);
            if (InstabugCore.getXPlugin(SurveyPlugin.class) == null) {
                InstabugCore.registerPlugin(SurveyPlugin.class, new SurveyPlugin());
            }
            SessionProfiler.getInstance().createTask();
            FeaturesManager.getInstance().fetchFeatures();
            return new Instabug();
        }
    }
}
