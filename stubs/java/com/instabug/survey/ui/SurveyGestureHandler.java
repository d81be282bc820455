// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the survey screen's swipes.
package com.instabug.survey.ui;

import com.instabug.survey.ui.gesture.SwipeGestureListener;

/** A swipe down on the prompt (PARTIAL) dismisses the survey; other swipes are left to the pages. */
class SurveyGestureHandler implements SwipeGestureListener.SwipeCallbacks {
    final SurveyActivity activity;

    SurveyGestureHandler(SurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeDown() {
        if (activity.survey != null && activity.getViewType() == SurveyPageType.PARTIAL) {
            activity.dismissSurvey(activity.survey);
        }
    }

    @Override
    public void onSwipeRight() {
    }

    @Override
    public void onSwipeLeft() {
    }

    @Override
    public void onSwipeUp() {
    }

    @Override
    public void onTap() {
    }
}
