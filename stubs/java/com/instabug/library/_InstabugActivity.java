// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the marker of the SDK's own screens.
package com.instabug.library;

/** Marks the SDK's own activities, so they are not taken for the app's screens. */
public interface _InstabugActivity {
}
