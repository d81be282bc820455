// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): activity lifecycle events.
package com.instabug.library.tracking;

public enum ActivityLifeCycleEvent {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED
}
