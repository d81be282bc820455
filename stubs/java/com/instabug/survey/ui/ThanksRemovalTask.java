// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the close after the thanks page.
package com.instabug.survey.ui;

/** Closes the survey screen once the thanks page has flown out. */
class ThanksRemovalTask implements Runnable {
    final SurveyActivity activity;

    ThanksRemovalTask(SurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
