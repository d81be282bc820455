// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the container height animation step.
package com.instabug.survey.ui;

import android.animation.ValueAnimator;

class ActivityHeightListener implements ValueAnimator.AnimatorUpdateListener {
    final SurveyActivity activity;

    ActivityHeightListener(SurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.setContainerHeight((Integer) animation.getAnimatedValue());
    }
}
