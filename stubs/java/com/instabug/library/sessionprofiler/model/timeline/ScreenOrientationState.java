// Stand-in for the Instabug SDK (not served by any registry): an orientation sample.
package com.instabug.library.sessionprofiler.model.timeline;

public class ScreenOrientationState {
    private final long timestamp = System.currentTimeMillis();
    private final String orientation;

    public ScreenOrientationState(String orientation) {
        this.orientation = orientation;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getOrientation() {
        return orientation;
    }
}
