// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the feature-request settings.
package com.instabug.featuresrequest.settings;

public class FeatureRequestSettings {
    private static FeatureRequestSettings instance;
    private boolean anonymousAllowed = true;

    public static synchronized FeatureRequestSettings getInstance() {
        if (instance == null) {
            instance = new FeatureRequestSettings();
        }
        return instance;
    }

    /** Whether a comment may be sent without an email. */
    public boolean isAnonymousAllowed() {
        return anonymousAllowed;
    }

    public void setAnonymousAllowed(boolean anonymousAllowed) {
        this.anonymousAllowed = anonymousAllowed;
    }
}
