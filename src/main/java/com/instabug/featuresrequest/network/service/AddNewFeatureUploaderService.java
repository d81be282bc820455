/*
 * Uploads every feature request held in the local new-requests cache. The background-task hook
 * reads the cached list, logs how many requests it found, and hands each one to the shared
 * FeatureRequestApiManager. Each request gets its own AddFeatureRequestCallback, built from this
 * service and that request.
 */
package com.instabug.featuresrequest.network.service;

import com.instabug.featuresrequest.cache.NewFeatureRequestsCacheManager;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.library.network.InstabugNetworkBasedBackgroundService;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class AddNewFeatureUploaderService extends InstabugNetworkBasedBackgroundService {


    @Override
    protected void runBackgroundTask() throws IOException, JSONException {
        // The whole background task is this one upload pass.
        uploadCachedFeatureRequests();
    }

    /**
     * Uploads the new {@link FeatureRequest}s found in the local cache.
     */
    private void uploadCachedFeatureRequests() throws JSONException, IOException {
        // With an empty cache the loop below does nothing, and the log reports 0.
        List<FeatureRequest> cachedFeatureRequests = NewFeatureRequestsCacheManager.getNewFeatureRequests();
        InstabugSDKLogger.d(this, "Found " + cachedFeatureRequests.size() + " new featureRequests in cache");


        //iterate through all featureRequests, to upload them one by one
        for (FeatureRequest featureRequest : cachedFeatureRequests) {
            InstabugSDKLogger.d(this, "Sending featureRequest:  " + featureRequest);

            //upload the featureRequest
            FeatureRequestApiManager.getInstance().addFeatureRequest(this, featureRequest, new AddFeatureRequestCallback(this, featureRequest));

        }

    }
}
