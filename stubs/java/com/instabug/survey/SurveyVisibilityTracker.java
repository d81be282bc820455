// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): whether a survey is on screen.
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
