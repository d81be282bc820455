package com.instabug.library.sessionprofiler;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.instabug.library.Feature;
import com.instabug.library.FeaturesManager;
import com.instabug.library.Instabug;
import com.instabug.library.core.eventbus.SessionStateEventBus;
import com.instabug.library.sessionprofiler.model.timeline.ConnectivityState;
import com.instabug.library.sessionprofiler.model.timeline.ResourceUsage;
import com.instabug.library.sessionprofiler.model.timeline.ScreenOrientationState;
import com.instabug.library.sessionprofiler.model.timeline.SessionTimeline;
import com.instabug.library.util.DeviceStateProvider;

import io.reactivex.Observable;

/**
 * Profiles a session (memory, storage, battery, network and orientation).
 * The profiler can be accessed using {@link #getInstance()}
 * and its timeline through {@link #getTimeline()}
 * <p>
 * When the session starts, the profiler starts sampling session metadata every 500 ms;
 * {@link #sample(long)} will handle getting the session details and insert them into {@code timeline}.
 * <p>
 * Battery information, network state and screen orientation are profiled
 * every 2 seconds (memory and storage are profiled every half second).
 */
public class SessionProfiler {
    private static SessionProfiler instance;
    private SessionTimeline timeline;
    Handler handler;
    Runnable task;
    /**
     * Milliseconds since the first start, in 500 ms steps; stop and start never reset it, so a
     * restart continues counting.
     */
    long elapsedTime;

    /**
     * elapsedTime starts at 0, so the first tick also takes the 2-second samples.
     */
    private SessionProfiler() {
        this.elapsedTime = 0;
        this.timeline = new SessionTimeline();
        subscribeToSessionState();
    }

    private void subscribeToSessionState() {
        SessionStateEventBus.getInstance().subscribe(new SessionStateConsumer(this));
    }

    /**
     * A null handler means start has not run with the feature enabled.
     */
    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(task);
            handler.getLooper().quit();
        }
    }

    public SessionTimeline getTimeline() {
        return timeline.copy();
    }

    public static SessionProfiler getInstance() {
        if (instance == null) {
            instance = new SessionProfiler();
        }

        return instance;
    }

    /**
     * Must run before start, which posts task as it stands.
     */
    public void createTask() {
        task = new SessionProfilerRunnable(this);
    }

    /**
     * Does nothing when SESSION_PROFILER is not ENABLED, leaving handler as it was.
     */
    public void start() {
        if (FeaturesManager.getInstance().getFeatureState(Feature.SESSION_PROFILER) == Feature.State.ENABLED) {
            HandlerThread handlerThread = new HandlerThread("SessionProfilerHandlerThread");
            handlerThread.start();

            handler = new Handler(handlerThread.getLooper());

            handler.post(task);
        }
    }

    final void sample(long timestamp) {
        Context context = Instabug.getApplicationContext();

        // Every fourth tick: timestamps 0, 2000 and 4000 also record battery, orientation and
        // connectivity; 500, 1000 and 1500 record memory and storage only.
        if (timestamp % 2000 == 0) {
            int batteryLevel = DeviceStateProvider.getBatteryLevel(context);
            // Any battery state other than the string Unplugged counts as charging.
            boolean isCharging = !"Unplugged".equals(DeviceStateProvider.getBatteryState(context));

            timeline.addBatteryState(batteryLevel, isCharging);

            String screenOrientation = DeviceStateProvider.getScreenOrientation(context);
            timeline.addScreenOrientation(new ScreenOrientationState(screenOrientation));
            timeline.addConnectivityState(ConnectivityState.getNetworkState(context));
        }

        timeline.addMemoryUsage(
                new ResourceUsage(
                        DeviceStateProvider.getUsedMemory(context),
                        DeviceStateProvider.getTotalMemory(context)
                )
        );

        timeline.addStorageUsage(new ResourceUsage(DeviceStateProvider.getUsedStorage()));
    }

    final Observable<Long> sampleAsync(long timestamp) {
        return Observable.fromCallable(new ProfileCallable(this, timestamp));
    }
}
