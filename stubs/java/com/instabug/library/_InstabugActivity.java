// Stand-in for the Instabug SDK (not served by any registry): the marker of the SDK's own screens.
package com.instabug.library;

/** Marks the SDK's own activities, so they are not taken for the app's screens. */
public interface _InstabugActivity {
}
