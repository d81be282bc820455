package com.symerex.raye7fen.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.provider.FirebaseInitProvider;
import com.instabug.stub.InstabugStub;
import com.obremex.acceptsdk.PayActivity;
import com.symerex.raye7fen.analytics.AnalyticsManager;
import com.symerex.raye7fen.common.AppPreferences;
import com.symerex.raye7fen.stub.BackendStub;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as the platform would under Robolectric: the stand-in servers on this machine, the
 * launcher activity from the manifest, and the activities it starts, one after the other.
 */
public class AppHost implements AutoCloseable {
    public final BackendStub backend = new BackendStub();
    public final InstabugStub instabug = new InstabugStub();

    public AppHost() throws Exception {
        // A new process: the preference store and the analytics clients are made anew for this
        // test's application.
        for (Class<?> singleton : new Class<?>[]{AppPreferences.class, AnalyticsManager.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        PayActivity.setNextResult(null, null);
        backend.start(8089);
        instabug.start(8090);
        DevicePlayServices.install(RuntimeEnvironment.getApplication());
        // The platform creates the manifest's providers at start; Robolectric leaves that to us.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.symerex.raye7fen.firebaseinitprovider");
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.symerex.raye7fen.FacebookInitProvider");
    }

    /** The server-side value that the splash compares with the app's version code. */
    public AppHost publishAndroidVersion(int version) {
        FirebaseDatabase.getInstance().getReference().child("android-version").setValue(version);
        return this;
    }

    /** This app instance's push token, once the device's Play Services have issued it. */
    public static String pushToken() {
        Task<InstanceIdResult> token = FirebaseInstanceId.getInstance().getInstanceId();
        waitFor(token::isComplete);
        return token.getResult().getToken();
    }

    public Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launcher);
    }

    public Activity start(Intent intent) {
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main thread and the network work until the activity starts another one. */
    public Activity next(Activity from) {
        return start(nextIntent(from));
    }

    /** The next screen the activity opens; the system's overlay-permission screen is passed by. */
    public static Intent nextIntent(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            started[0] = shadowOf(from).getNextStartedActivity();
            while (started[0] != null && OVERLAY_SETTINGS.equals(started[0].getAction())) {
                started[0] = shadowOf(from).getNextStartedActivity();
            }
            return started[0] != null;
        });
        return started[0];
    }

    private static final String OVERLAY_SETTINGS = "android.settings.action.MANAGE_OVERLAY_PERMISSION";

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The texts that a person sees on the screen. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static String describe(Activity activity) {
        return activity.getClass().getSimpleName() + " shows " + texts(activity.getWindow().getDecorView());
    }

    @Override
    public void close() {
        backend.stop();
        instabug.stop();
    }
}
