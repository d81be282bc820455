// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the close of a survey finished without thanks.
package com.instabug.survey.ui;

class DelayedSurveyHide implements Runnable {
    final SurveyActivity activity;

    DelayedSurveyHide(SurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
