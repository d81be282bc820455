/*
 * Callbacks raised when a feature request is selected or updated, and when the sort choice, passed
 * as an int, changes.
 */
package com.instabug.featuresrequest.listeners;

import com.instabug.featuresrequest.models.FeatureRequest;

public interface FeatureRequestListener {

    void onFeatureRequestSelected(FeatureRequest featureRequest);

    void onFeatureRequestUpdated(FeatureRequest featureRequest);

    void onSortChanged(int filter);
}
