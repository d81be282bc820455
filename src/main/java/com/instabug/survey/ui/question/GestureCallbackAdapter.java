package com.instabug.survey.ui.question;

import com.instabug.survey.ui.gesture.SwipeGestureListener;

/**
 * Swipe up expands the survey and swipe down collapses it. Right, left and tap do nothing.
 */
class GestureCallbackAdapter implements SwipeGestureListener.SwipeCallbacks {

    final BaseSurveyFragment fragment;

    GestureCallbackAdapter(BaseSurveyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSwipeUp() {
        fragment.onExpanded();
    }

    @Override
    public void onSwipeDown() {
        fragment.onCollapsed();
    }

    @Override
    public void onSwipeRight() {
        // No behavior needed for swipe right
    }

    @Override
    public void onSwipeLeft() {
        // No behavior needed for swipe left
    }

    @Override
    public void onTap() {
        // No behavior needed for tap
    }

}
