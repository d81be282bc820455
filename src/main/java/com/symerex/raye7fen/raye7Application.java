/*
 * An Application subclass that, when created, stores the application context statically,
 * initializes the API clients with a shared restart callback, sets up bug reporting, crash
 * reporting and analytics, installs the security provider, and registers an activity tracker. The
 * restarter is built lazily and cached; it clears notifications and stored user data, then
 * relaunches the splash screen in a fresh task. The tracker records the resumed activity's simple
 * name for getCurrentActivityName, starts a floating support service when activities resume, and
 * stops it shortly after the last one pauses. getAppContext returns null until onCreate has run.
 */
package com.symerex.raye7fen;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.BugReporting;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.symerex.raye7fen.common.AppPreferences;
import com.symerex.raye7fen.common.UiHelpersKt;
import com.symerex.raye7fen.network.ApiClient;
import com.symerex.raye7fen.network.MapsApiClient;
import com.symerex.raye7fen.ui.feature.splash.SplashActivity;
import com.symerex.raye7fen.ui.feature.support.SupportFloatingService;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.security.ProviderInstaller;
import com.segment.analytics.Analytics;
import com.segment.analytics.android.integrations.firebase.FirebaseIntegration;

import androidx.multidex.MultiDex;

import io.fabric.sdk.android.Fabric;

public class raye7Application extends Application {

    private Analytics segmentClient;
    private FirebaseAnalytics analytics;
    /**
     * 60 × 1000 × 2 = 120000 ms, two minutes, used as the session timeout for both analytics
     * services below.
     */
    int sessionTimeout = 60 * 1000 * 2;

    /**
     * A single-method callback, so the restarter can be written as a lambda.
     */
    public interface Invalidator {
        void invalidate();
    }


    private static Context appContext;
    public static Context getAppContext(){
        return appContext;
    }
    private static Invalidator restarter;
    public static Invalidator getRestarter() {
        // The lambda captures nothing, so one cached instance serves every caller. It reads the
        // context through getAppContext each time it runs, so it must not run before onCreate.
        if (restarter == null) {
            restarter = () -> {

                // A failure to cancel notifications is only logged, so the user data is still
                // cleared and the splash screen still opens.
                try {
                    // clear all notifications
                    ((NotificationManager)getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                AppPreferences.getInstance(getAppContext()).clearUserData();

                Intent i = new Intent(getAppContext(), SplashActivity.class);

                // CLEAR_TASK works only together with NEW_TASK, and the pair finishes the task's
                // existing activities, leaving the splash screen alone in it. NEW_TASK is also
                // required when starting an activity from a non-activity context.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                getAppContext().startActivity(i);

            };
        }
        return restarter;
    }

    private static String currentActivityName;


    public static String getCurrentActivityName() {
        return currentActivityName;
    }

    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * Goes up on each resume and down on each pause, so it counts the activities currently
         * resumed. A single instance holds it for the whole process.
         */
        int activityCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
        }



        @Override
        public void onActivityResumed(Activity activity) {
            currentActivityName = activity.getLocalClassName();
            // Keeps only the text after the last dot, so "ui.feature.splash.SplashActivity"
            // becomes "SplashActivity"; a name with no dot is kept whole.
            int firstTokenIndex = currentActivityName.lastIndexOf('.');
            if (firstTokenIndex != -1) {
                currentActivityName = currentActivityName.substring(firstTokenIndex + 1);
            }

            // The last clause already requires the service not to be running, so the test comes
            // down to this: start the service when it isn't running and drawing overlays is
            // allowed. Overlays are always allowed below API 23, and from API 23 on
            // Settings.canDrawOverlays decides.
            if ((activityCount == 0 || !UiHelpersKt.isMyServiceRunning(raye7Application.this, SupportFloatingService.class))
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(getAppContext()))
                    && !UiHelpersKt.isMyServiceRunning(raye7Application.this, SupportFloatingService.class)) {
                // startService can throw IllegalStateException when the app may not start services
                // in its current state. The exception is logged, and the count below still goes
                // up.
                try {
                    startService(new Intent(getBaseContext(), SupportFloatingService.class));
                } catch (java.lang.IllegalStateException stateException) {
                    stateException.printStackTrace();
                }
            }
            activityCount++;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // The count is lowered before the delayed check is posted, so that check already
            // counts this pause as done.
            activityCount--;

            // Moving between activities pauses the old one before the new one resumes, so the
            // count touches 0 for a moment. The 100 ms delay lets the next resume raise it again,
            // and the service stops only if no activity has resumed by then. The Handler posts to
            // the looper of the thread that runs the lifecycle callbacks.
            new Handler().postDelayed(() -> {
                if (activityCount == 0 && UiHelpersKt.isMyServiceRunning(raye7Application.this, SupportFloatingService.class)) {
                    getBaseContext().stopService(new Intent(getBaseContext(), SupportFloatingService.class));
                }
            }, 100);
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex.install has to run here, before onCreate, so that classes in the secondary dex
        // files can be loaded during startup.
        MultiDex.install(this);
    }

    private void installSecurityProvider() {
        try {
            // Updates the platform security provider through Google Play services and blocks until
            // that finishes. Either failure is only logged, so startup continues with the existing
            // provider.
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException ex) {
            ex.printStackTrace();

        } catch (GooglePlayServicesNotAvailableException ex) {

            Log.e("SecurityException", "Google Play Services not available.");
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first because the restarter and the activity tracker both read the context through
        // getAppContext.
        appContext = getApplicationContext();
        // ApiClient receives the same cached restarter that getRestarter gives every other caller.
        ApiClient.init(this, getRestarter());
        MapsApiClient.init(this);
        Instabug.Builder builder = new Instabug.Builder(this, "YOUR_INSTABUG_APP_TOKEN")
                .setInvocationEvents(InstabugInvocationEvent.SHAKE);
        builder.build();


        InstabugCustomTextPlaceHolder placeholders = new InstabugCustomTextPlaceHolder();
        placeholders.set(InstabugCustomTextPlaceHolder.Key.REPORT_FEEDBACK, "Send Feedback");
        placeholders.set(InstabugCustomTextPlaceHolder.Key.EMAIL_FIELD_HINT, "Enter your phone number");
        Instabug.setCustomTextPlaceHolders(placeholders);
        BugReporting.setInvocationOptions(4);


        Fabric.with(this, new Crashlytics());

        FlurryAgent.Builder config = new FlurryAgent.Builder();
        config.withLogEnabled(true);
        config.withCaptureUncaughtExceptions(true);
        config.withContinueSessionMillis(sessionTimeout);
        config.build(this, "YOUR_ANALYTICS_API_KEY");

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);
        // This uses the same 120000 ms as the session continuation setting of the analytics agent
        // configured above.
        analytics.setSessionTimeoutDuration(sessionTimeout);

        // Segment
        Analytics.Builder builder2 = new Analytics.Builder(this, "YOUR_SEGMENT_WRITE_KEY");
        // The integration factory has to be registered before build, because the client is created
        // from the builder's settings.
        builder2.use(FirebaseIntegration.FACTORY);
        segmentClient = builder2.build();
        // After this call, Analytics.with returns this client; the library refuses a second
        // singleton, which holds because onCreate runs once per process.
        Analytics.setSingletonInstance(segmentClient);

        installSecurityProvider();

        // The tracker is registered last, so activityCount starts at 0 and rises only with resumes
        // that happen after startup.
        registerActivityLifecycleCallbacks(new ActivityTracker());

    }




}
