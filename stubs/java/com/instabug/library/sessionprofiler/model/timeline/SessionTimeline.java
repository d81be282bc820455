// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the session profiler's timeline.
package com.instabug.library.sessionprofiler.model.timeline;

import java.util.ArrayList;
import java.util.List;

/** Samples of the session, the last 120 of each kind, each stamped with its time. */
public class SessionTimeline {
    private static final int MAX_SAMPLES = 120;
    private final List<BatteryState> batteryStates = new ArrayList<>();
    private final List<ScreenOrientationState> screenOrientations = new ArrayList<>();
    private final List<ConnectivityState> connectivityStates = new ArrayList<>();
    private final List<ResourceUsage> memoryUsages = new ArrayList<>();
    private final List<ResourceUsage> storageUsages = new ArrayList<>();

    public static class BatteryState {
        public final long timestamp = System.currentTimeMillis();
        public final int level;
        public final boolean charging;

        BatteryState(int level, boolean charging) {
            this.level = level;
            this.charging = charging;
        }
    }

    public synchronized SessionTimeline copy() {
        SessionTimeline copy = new SessionTimeline();
        copy.batteryStates.addAll(batteryStates);
        copy.screenOrientations.addAll(screenOrientations);
        copy.connectivityStates.addAll(connectivityStates);
        copy.memoryUsages.addAll(memoryUsages);
        copy.storageUsages.addAll(storageUsages);
        return copy;
    }

    private static <T> void add(List<T> list, T sample) {
        list.add(sample);
        if (list.size() > MAX_SAMPLES) {
            list.remove(0);
        }
    }

    public synchronized void addBatteryState(int level, boolean charging) {
        add(batteryStates, new BatteryState(level, charging));
    }

    public synchronized void addScreenOrientation(ScreenOrientationState state) {
        add(screenOrientations, state);
    }

    public synchronized void addConnectivityState(ConnectivityState state) {
        add(connectivityStates, state);
    }

    public synchronized void addMemoryUsage(ResourceUsage usage) {
        add(memoryUsages, usage);
    }

    public synchronized void addStorageUsage(ResourceUsage usage) {
        add(storageUsages, usage);
    }

    public synchronized List<BatteryState> getBatteryStates() {
        return new ArrayList<>(batteryStates);
    }

    public synchronized List<ScreenOrientationState> getScreenOrientations() {
        return new ArrayList<>(screenOrientations);
    }

    public synchronized List<ConnectivityState> getConnectivityStates() {
        return new ArrayList<>(connectivityStates);
    }

    public synchronized List<ResourceUsage> getMemoryUsages() {
        return new ArrayList<>(memoryUsages);
    }

    public synchronized List<ResourceUsage> getStorageUsages() {
        return new ArrayList<>(storageUsages);
    }
}
