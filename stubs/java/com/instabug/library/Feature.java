// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the SDK's switchable features.
package com.instabug.library;

public enum Feature {
    SESSION_PROFILER,
    WHITE_LABELING;

    public enum State {
        ENABLED,
        DISABLED
    }
}
