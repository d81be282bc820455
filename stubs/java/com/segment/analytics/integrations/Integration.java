// Stand-in for Segment's analytics-android (not served): a destination that events are handed to.
// The stand-in sends nothing, so a factory is only a token that the client builder accepts.
package com.segment.analytics.integrations;

public abstract class Integration {

    public interface Factory {
    }
}
