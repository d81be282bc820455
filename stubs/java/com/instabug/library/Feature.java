// Stand-in for the Instabug SDK (not served by any registry): the SDK's switchable features.
package com.instabug.library;

public enum Feature {
    SESSION_PROFILER,
    WHITE_LABELING;

    public enum State {
        ENABLED,
        DISABLED
    }
}
