// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the survey screen's timed dismissal.
package com.instabug.survey.ui;

/** Dismisses the survey if its screen is still showing it. */
class AutoDismissTask implements Runnable {
    final SurveyActivity activity;

    AutoDismissTask(SurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.resumed && activity.survey != null) {
            activity.dismissSurvey(activity.survey);
        }
    }
}
