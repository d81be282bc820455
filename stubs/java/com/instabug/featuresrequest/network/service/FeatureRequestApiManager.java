// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the sending of a new feature request.
package com.instabug.featuresrequest.network.service;

import android.content.Context;

import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.library.network.NetworkManager;
import com.instabug.library.network.Request;

import org.json.JSONException;

/** POST "feature_reqs" with the request's title and description. */
public class FeatureRequestApiManager {
    private static FeatureRequestApiManager instance;

    public static synchronized FeatureRequestApiManager getInstance() {
        if (instance == null) {
            instance = new FeatureRequestApiManager();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public void addFeatureRequest(Context context, FeatureRequest featureRequest, Request.Callbacks callbacks) throws JSONException {
        Request request = new Request("feature_reqs", Request.RequestMethod.POST);
        request.addParameter("title", featureRequest.getTitle());
        request.addParameter("description", featureRequest.getDescription());
        NetworkManager.getInstance().send(request, callbacks);
    }
}
