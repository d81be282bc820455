// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the feature switches.
package com.instabug.library;

import com.instabug.library.network.NetworkManager;
import com.instabug.library.network.Request;

import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds each feature's state. fetchFeatures asks the server for {"session_profiler": bool,
 * "white_labeling": bool}; once it answers, the features count as fetched. Until the server has
 * answered, white labeling is enabled and the session profiler (which samples the device in the
 * background) is disabled.
 */
public class FeaturesManager {
    private static FeaturesManager instance;
    private final Map<Feature, Feature.State> states = new EnumMap<>(Feature.class);
    private volatile boolean featuresFetched;

    public static synchronized FeaturesManager getInstance() {
        if (instance == null) {
            instance = new FeaturesManager();
        }
        return instance;
    }

    public synchronized Feature.State getFeatureState(Feature feature) {
        Feature.State state = states.get(feature);
        if (state != null) {
            return state;
        }
        return feature == Feature.SESSION_PROFILER ? Feature.State.DISABLED : Feature.State.ENABLED;
    }

    public synchronized void setFeatureState(Feature feature, Feature.State state) {
        states.put(feature, state);
    }

    public boolean isFeaturesFetched() {
        return featuresFetched;
    }

    public void fetchFeatures() {
        NetworkManager.getInstance().send(new Request("features", Request.RequestMethod.GET),
                new Request.Callbacks<JSONObject, Throwable>() {
                    @Override
                    public void onSucceeded(JSONObject response) {
                        for (Feature feature : Feature.values()) {
                            String key = feature.name().toLowerCase(Locale.US);
                            if (response.has(key)) {
                                setFeatureState(feature, response.optBoolean(key) ? Feature.State.ENABLED : Feature.State.DISABLED);
                            }
                        }
                        featuresFetched = true;
                    }

                    @Override
                    public void onFailed(Throwable error) {
                    }
                });
    }
}
