// Stand-in for the Instabug SDK (not served by any registry): whether a survey is on screen.
package com.instabug.survey;

import android.content.Context;

public class SurveyVisibilityTracker {
    private static SurveyVisibilityTracker instance;
    private boolean surveyVisible;

    public static synchronized SurveyVisibilityTracker getInstance(Context context) {
        if (instance == null) {
            instance = new SurveyVisibilityTracker();
        }
        return instance;
    }

    public boolean isSurveyVisible() {
        return surveyVisible;
    }

    public void setSurveyVisible(boolean visible) {
        this.surveyVisible = visible;
    }
}
