// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the cache of feature-request comments.
package com.instabug.featuresrequest.cache;

import com.instabug.featuresrequest.models.FeatureRequestComments;

import java.util.HashMap;
import java.util.Map;

public class TimelineCacheManager {
    private static final Map<Long, FeatureRequestComments> comments = new HashMap<>();

    /** The comments last fetched for the feature request, or null. */
    public static synchronized FeatureRequestComments getComments(long featureRequestId) {
        return comments.get(featureRequestId);
    }

    public static synchronized void addComments(FeatureRequestComments featureRequestComments) {
        comments.put(featureRequestComments.getFeatureRequestId(), featureRequestComments);
    }
}
