// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the answer to a sent feature request.
package com.instabug.featuresrequest.network.service;

import com.instabug.featuresrequest.cache.NewFeatureRequestsCacheManager;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.library.network.Request;
import com.instabug.library.util.InstabugSDKLogger;

/** A request the server took is removed from the unsent store; a failed one stays for next time. */
class AddFeatureRequestCallback implements Request.Callbacks {
    final AddNewFeatureUploaderService service;
    final FeatureRequest featureRequest;

    AddFeatureRequestCallback(AddNewFeatureUploaderService service, FeatureRequest featureRequest) {
        this.service = service;
        this.featureRequest = featureRequest;
    }

    @Override
    public void onSucceeded(Object response) {
        InstabugSDKLogger.d(service, "featureRequest sent: " + featureRequest);
        NewFeatureRequestsCacheManager.deleteFeatureRequest(featureRequest);
    }

    @Override
    public void onFailed(Object error) {
        InstabugSDKLogger.e(service, "sending featureRequest failed: " + featureRequest, (Throwable) error);
    }
}
