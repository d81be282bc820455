// Stand-in for the Instabug SDK (not served by any registry): the survey screen's timed dismissal.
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
