// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the end of the thanks page.
package com.instabug.survey.ui;

/** Takes the thanks page away (which then closes the screen). */
class SurveyDismissTask implements Runnable {
    final SurveyActivity activity;

    SurveyDismissTask(SurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissThanksFragment();
    }
}
