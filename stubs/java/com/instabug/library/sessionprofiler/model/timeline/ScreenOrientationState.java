// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): an orientation sample.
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
