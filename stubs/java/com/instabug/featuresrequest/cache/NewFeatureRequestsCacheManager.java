// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the store of feature requests not yet sent.
package com.instabug.featuresrequest.cache;

import com.instabug.featuresrequest.models.FeatureRequest;

import java.util.ArrayList;
import java.util.List;

public class NewFeatureRequestsCacheManager {
    private static final List<FeatureRequest> featureRequests = new ArrayList<>();

    public static synchronized List<FeatureRequest> getNewFeatureRequests() {
        return new ArrayList<>(featureRequests);
    }

    public static synchronized void addNewFeatureRequest(FeatureRequest featureRequest) {
        featureRequests.add(featureRequest);
    }

    public static synchronized void deleteFeatureRequest(FeatureRequest featureRequest) {
        featureRequests.remove(featureRequest);
    }
}
