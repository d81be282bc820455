// Stand-in for Segment's Firebase destination (not served): only its factory, which the client
// builder accepts; no event is forwarded.
package com.segment.analytics.android.integrations.firebase;

import com.segment.analytics.integrations.Integration;

public class FirebaseIntegration extends Integration {

    public static final Factory FACTORY = new Factory() {
    };
}
